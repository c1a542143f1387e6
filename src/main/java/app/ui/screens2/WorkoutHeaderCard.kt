/*
 * Draws a workout's header as a summary card. WorkoutHeaderCard holds the entity, the live detail
 * state and an index. With index 0, Content lays out the type, a status badge, three StatItem
 * figures and the date line. Any other index wraps that same layout in a rounded card by building
 * a second instance with index 0, and StatItem is the shared column for each figure.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.utils.formatDuration
import app.ui.compose2.TextColors
import app.workout2.WorkoutType
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Renders one workout in a layout picked by index, with the detail state supplying the exercise
 * count.
 */
class WorkoutHeaderCard(
    val entity: WorkoutEntity,
    val state: State<WorkoutDetailState>,
    val index: Int
) {
    // 0: content of the workout card, otherwise: the workout card item
    @Composable
    fun Content() {
        // Only 0 is special: 1 and every other value, including negatives, take the card branch.
        when (index) {
            0 -> {
                // The 20 dp inner padding applies in both forms, because the card form reuses this
                // column.
                Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // WorkoutType.fromString turns the stored type text into a constant, and
                        // that constant's displayName is shown in TextColors.primary.
                        Text(
                            text = WorkoutType.fromString(entity.type).displayName,
                            color = TextColors.primary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The weighted spacer takes the free width, which pushes the status badge
                        // to the end of the row.
                        Spacer(Modifier.weight(1f))
                        // The badge depends only on entity.isCompleted. True shows a
                        // success-tinted "Completed" and false shows a warning-tinted "Pending",
                        // while the screen's Exercises row shows "In progress" for the same false
                        // value.
                        if (entity.isCompleted) {
                            // Both badges share shape and padding; only the colour, at alpha 0.2,
                            // and the text differ.
                            Surface(
                                shape = RoundedCornerShape(12.dp),
                                color = TextColors.success.copy(alpha = 0.2f),
                            ) {
                                Text(
                                    text = "Completed",
                                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                                    fontSize = 11.sp,
                                )
                            }
                        } else {
                            Surface(
                                shape = RoundedCornerShape(12.dp),
                                color = TextColors.warning.copy(alpha = 0.2f),
                            ) {
                                Text(
                                    text = "Pending",
                                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                                    fontSize = 11.sp,
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    // SpaceEvenly gives the three figures equal gaps, including at both edges of
                    // the row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                    ) {
                        // formatDuration receives the stored minutes, while calories are shown as
                        // the bare number with no unit, e.g. 350 shows "350".
                        StatItem("Duration", formatDuration(entity.durationMinutes), Icons.Default.Timer)
                        StatItem("Calories", entity.caloriesBurned.toString(), Icons.Default.LocalFireDepartment)
                        // The count comes from the detail state rather than the entity, so reading
                        // state.value here recomposes the card whenever that state changes.
                        StatItem("Exercises", state.value.exercises.size.toString(), Icons.Default.FitnessCenter)
                    }
                    Spacer(Modifier.height(12.dp))
                    // Date(entity.date) reads the field as epoch milliseconds. Both strings use
                    // the device locale, and "hh" with "a" gives a 12-hour clock, e.g. "03:05 PM".
                    val date = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(entity.timestamp))
                    val time = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(entity.timestamp))
                    // The two strings are joined with a bullet, e.g. timestamp 0 in UTC with an
                    // English locale reads "Jan 01, 1970 • 12:00 AM".
                    Text(
                        text = "$date \u2022 $time",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                    )
                }
            }
            else -> {
                // The card form uses a 20 dp radius, against the badges' 12, and
                // TextColors.surface as its container colour.
                Card(
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = TextColors.surface),
                ) {
                    // This must pass index 0. Passing 1 would nest this card inside itself without
                    // end.
                    WorkoutHeaderCard(entity, state, 0).Content()
                }
            }
        }
    }
}

// A header-card figure: its icon, value and label, centred.
@Composable
private fun StatItem(label: String, value: String, icon: ImageVector) {
    // The value sits above the label, so in the stats row each label reads under its own number.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(icon, contentDescription = null, tint = TextColors.primary)
        Text(value, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
    }
}
