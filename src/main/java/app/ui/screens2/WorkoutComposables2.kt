package app.ui.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.TextColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Small composable pieces (labels, icons, top bars) shared by the workout screens;
 * [index] selects which piece an instance draws.
 */
class WorkoutComposables2(
    private val index: Int,
) {
    /**
     * Lets a shared instance be called like a composable function, as in WeightLabel().
     */
    @Composable
    operator fun invoke() {
        renderContent()
    }

    /**
     * The opt-in is needed because the TopAppBar used by indices 11 and 13 is an experimental
     * Material3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun renderContent() {
        // Indices 0 to 28 each draw one fixed piece. Any other value, including 29, negatives and
        // anything larger, falls to the else branch and draws the Clear icon, so a new piece needs
        // its own branch here.
        when (index) {
            0 -> Text("Weight (kg)")
            1 -> Text("Reps")
            2, 3, 4, 5 -> AuthPiece(index)
            6 -> Text("Accountability Buddies", fontWeight = FontWeight.Medium)
            7 -> {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back"
                )
            }
            8 -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Challenges", fontWeight = FontWeight.Bold)
                    Spacer(Modifier.width(6.dp))
                    // The escape is a UTF-16 surrogate pair and both halves must stay together to
                    // form one character.
                    Text("\uD83C\uDFC6", fontSize = 20.sp)
                }
            }
            9 -> Icon(Icons.Default.ArrowBack, contentDescription = "Back")
            10 -> Text("Elite", fontWeight = FontWeight.Bold)
            // Index 11 draws a whole TopAppBar whose title is EliteTopBarTitle, not a single icon.
            11 -> TopAppBar(title = EliteTopBarTitle)
            12 ->
                Text(
                    "Exercise Library",
                    fontWeight = FontWeight.Medium
                )
            // Index 13 draws a TopAppBar titled with ExerciseLibraryTopBarTitle.
            13 -> TopAppBar(title = ExerciseLibraryTopBarTitle)
            14 -> Text("Search exercises...")
            15 -> Icon(Icons.Default.Search, contentDescription = null)
            16 ->
                Text(
                    text = "\u2713 Joined",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    color = TextColors.Secondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )
            19 ->
                Text(
                    text = "View All \u2192",
                    color = Color.Gray,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp)
                )
            20 -> Icon(Icons.Default.ArrowBack, "Back")
            21 -> Text("New Workout")
            22 -> Icon(Icons.Default.ArrowBack, contentDescription = "Back")
            // The tint comes from the theme's error color, so it follows the active color scheme.
            23 ->
                Icon(
                    Icons.Default.Delete,
                    contentDescription = "Delete",
                    tint = MaterialTheme.colorScheme.error
                )
            24 -> Text("Workout Name")
            25 -> Text("Search exercises...")
            26 -> Icon(Icons.Default.Search, contentDescription = null)
            27 ->
                Icon(
                    Icons.Default.Remove,
                    contentDescription = "Remove",
                    tint = MaterialTheme.colorScheme.error
                )
            28 -> Icon(Icons.Default.ArrowBack, "Back")
            else ->
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = "Clear"
                )
        }
    }

    /**
     * Each shared instance is tied to one branch by its number. Changing a number changes what
     * every caller of that instance draws.
     */
    companion object {
        val WeightLabel = WorkoutComposables2(0)

        val RepsLabel = WorkoutComposables2(1)

        val EmailLabel = WorkoutComposables2(2)

        val EmailIcon = WorkoutComposables2(3)

        val BackIcon = WorkoutComposables2(4)

        val CodeLabel = WorkoutComposables2(5)

        val BuddiesTitle = WorkoutComposables2(6)

        val BackArrow = WorkoutComposables2(7)

        val ChallengesSection = WorkoutComposables2(8)

        val BackChevron = WorkoutComposables2(9)

        val EliteLabel = WorkoutComposables2(10)

        val ExerciseIcon = WorkoutComposables2(11)

        val ExerciseLibraryTitle = WorkoutComposables2(12)

        val SearchIcon = WorkoutComposables2(13)

        val SearchPlaceholder = WorkoutComposables2(14)

        val ListIcon = WorkoutComposables2(15)

        val JoinedLabel = WorkoutComposables2(16)

        val DateLabel = WorkoutComposables2(17)

        val DoneLabel = WorkoutComposables2(18)

        val ViewAllLabel = WorkoutComposables2(19)

        val BackIconC = WorkoutComposables2(20)

        val NewWorkoutTitle = WorkoutComposables2(21)

        val BackIconD = WorkoutComposables2(22)

        val DeleteIcon = WorkoutComposables2(23)

        val WorkoutNameLabel = WorkoutComposables2(24)

        val SearchLabel = WorkoutComposables2(25)

        val ListIconB = WorkoutComposables2(26)

        val RemoveIcon = WorkoutComposables2(27)

        val BackIconE = WorkoutComposables2(28)

        val ClearIcon = WorkoutComposables2(29)
    }
}
