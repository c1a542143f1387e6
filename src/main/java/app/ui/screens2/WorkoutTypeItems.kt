/*
 * Renders one lazy list slot per index. The first four indices each show a single workout card,
 * index 4 shows a two-column grid of workout types, and any other index shows an empty state.
 * Nothing is remembered between compositions, and every tap only calls onClick with a WorkoutType,
 * so the caller decides what a choice does. Gradients come from WorkoutGradients and icons from
 * Icons, and all drawing is left to WorkoutCards.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsBike
import androidx.compose.material.icons.filled.DirectionsRun
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.GolfCourse
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Pool
import androidx.compose.material.icons.filled.SelfImprovement
import androidx.compose.material.icons.filled.SportsTennis
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.internal.WorkoutGradients
import app.compose.utils.WorkoutCards
import app.workout2.WorkoutType

// Content of one lazy list item, chosen by its index; any index past 4 shows the empty state.
@Composable
fun LazyItemScope.workoutTypeItem(index: Int, onClick: (WorkoutType) -> Unit) = when (index) {
    // Indices 0 to 3 each map one card to a WorkoutType. Negative indices fall to the else branch
    // like those above 4, and its button also reports STRENGTH.
    0 -> WorkoutCards.workoutCard(
        emoji = "🦾",
        title = "Strength",
        gradient = listOf(WorkoutGradients.StrengthStart, WorkoutGradients.StrengthEnd),
        onClick = { onClick(WorkoutType.STRENGTH) }
    )
    // The title reads "Run" while the type reported is RUNNING, whose displayName is "Running".
    // The card text is set here and is not taken from the enum.
    1 -> WorkoutCards.workoutCard(
        emoji = "🏃",
        title = "Run",
        gradient = listOf(WorkoutGradients.RunStart, WorkoutGradients.RunEnd),
        onClick = { onClick(WorkoutType.RUNNING) }
    )
    // The HIIT gradient runs from HiitStart into StrengthStart, so its lower colour is the
    // Strength card's upper one. The grid's HIIT cell below uses the same pair.
    2 -> WorkoutCards.workoutCard(
        emoji = "🔥",
        title = "HIIT",
        gradient = listOf(WorkoutGradients.HiitStart, WorkoutGradients.StrengthStart),
        onClick = { onClick(WorkoutType.HIIT) }
    )
    // Yoga fades into RunStart. Each card builds a new two-colour list every time its item is
    // composed.
    3 -> WorkoutCards.workoutCard(
        emoji = "🧘",
        title = "Yoga",
        gradient = listOf(WorkoutGradients.YogaStart, WorkoutGradients.RunStart),
        onClick = { onClick(WorkoutType.YOGA) }
    )
    // The whole grid is one list item, so all ten cells compose, measure and scroll as a single
    // block rather than one cell at a time. Of the eleven WorkoutType constants, FLEXIBILITY is
    // the only one with no cell here.
    4 -> {
        // List order sets grid position, read left to right, two per row. BADMINTON reuses the
        // tennis icon, so in the grid it differs from TENNIS only by gradient.
        val workouts = listOf(
            GridItem(WorkoutType.STRENGTH, Icons.Filled.FitnessCenter, WorkoutGradients.StrengthStart, WorkoutGradients.StrengthEnd),
            GridItem(WorkoutType.RUNNING, Icons.Filled.DirectionsRun, WorkoutGradients.RunStart, WorkoutGradients.YogaStart),
            GridItem(WorkoutType.CYCLING, Icons.Filled.DirectionsBike, WorkoutGradients.CyclingStart, WorkoutGradients.CyclingEnd),
            GridItem(WorkoutType.SWIMMING, Icons.Filled.Pool, WorkoutGradients.RunEnd, WorkoutGradients.RunStart),
            GridItem(WorkoutType.YOGA, Icons.Filled.SelfImprovement, WorkoutGradients.YogaStart, WorkoutGradients.StrengthEnd),
            GridItem(WorkoutType.TENNIS, Icons.Filled.SportsTennis, WorkoutGradients.CyclingEnd, WorkoutGradients.CyclingStart),
            GridItem(WorkoutType.BADMINTON, Icons.Filled.SportsTennis, WorkoutGradients.RunStart, WorkoutGradients.RunEnd),
            GridItem(WorkoutType.GOLF, Icons.Filled.GolfCourse, WorkoutGradients.CyclingStart, WorkoutGradients.CyclingEnd),
            GridItem(WorkoutType.HIIT, Icons.Filled.LocalFireDepartment, WorkoutGradients.HiitStart, WorkoutGradients.StrengthStart),
            GridItem(WorkoutType.CARDIO, Icons.Filled.Favorite, WorkoutGradients.StrengthEnd, WorkoutGradients.YogaStart)
        )
        // The 16dp inset is taken off before the rows share out their width. On a 360dp-wide item,
        // for example, 328dp remains, the 14dp gap leaves 314dp, and each of the two cells gets
        // 157dp.
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // chunked(2) turns the ten entries into five full rows. With an odd count, the last
            // row would hold one cell, and weight(1f) would stretch it across the whole width.
            workouts.chunked(2).forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    // weight(1f) on every cell splits the row equally after the 14dp gap is taken
                    // out.
                    row.forEach { item ->
                        WorkoutCards.gridItem(
                            workoutType = item.type,
                            icon = item.icon,
                            gradientTop = item.gradientTop,
                            gradientBottom = item.gradientBottom,
                            modifier = Modifier.weight(1f),
                            onClick = { onClick(item.type) }
                        )
                    }
                }
                // This runs after every row, including the last, so the grid ends with a 14dp gap
                // matching the horizontal spacing.
                Spacer(modifier = Modifier.height(14.dp))
            }
        }
    }
    else -> WorkoutCards.emptyState(
        icon = Icons.Filled.FitnessCenter,
        message = "No workouts today. Let's go!",
        buttonLabel = "Start Workout",
        onClick = { onClick(WorkoutType.STRENGTH) }
    )
}
