/*
 * Draws one workout exercise as a horizontal row: a circular badge, then the name and muscle
 * group, then a right-aligned figure. The public entry point sets isCardio whenever
 * durationSeconds is positive. A timed exercise therefore shows minutes and seconds, while any
 * other exercise shows an optional weight above its sets by reps.
 */
package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.SilverColor as TextSecondary
import app.ui.theme.SuccessColor as Success
import com.galmelio.fitness.data.local.entity.ExerciseEntity

// A numbered exercise row of a workout: the number, or a check once the exercise is done.
@Composable
fun ExerciseRow(index: Int, exercise: ExerciseEntity) = ExerciseCardContent(exercise, index, exercise.durationSeconds > 0)

@Composable
private fun ExerciseCardContent(exercise: ExerciseEntity, index: Int, isCardio: Boolean) {
    Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        // The badge's tint and content both follow isCompleted, so a finished exercise gets a
        // faint success background with a check instead of the index.
        Box(
            Modifier.size(32.dp).clip(CircleShape)
                .background(if (exercise.isCompleted) Success.copy(alpha = 0.15f) else MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            if (exercise.isCompleted) {
                Icon(Icons.Filled.Check, null, Modifier.size(18.dp), tint = Success)
            } else {
                Text("$index", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1 lets the name column take all the width left after the badge and the trailing
        // figures.
        Column(Modifier.weight(1f)) {
            Text(exercise.name, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // Shows the muscle group with only its first letter capitalised, e.g. "CHEST" becomes
            // "Chest".
            Text(exercise.muscleGroup.lowercase().replaceFirstChar { it.uppercase() }, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        Column(horizontalAlignment = Alignment.End) {
            if (isCardio) {
                // Integer division and remainder split the seconds, e.g. 125 gives "2m 5s"; the
                // seconds are not zero-padded.
                val m = exercise.durationSeconds / 60; val s = exercise.durationSeconds % 60
                Text("${m}m ${s}s", color = TextSecondary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            } else {
                // The weight line is omitted unless weightKg is positive, leaving only the
                // sets×reps line.
                if (exercise.weightKg > 0) Text("${exercise.weightKg}kg", color = TextSecondary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Text("${exercise.sets}×${exercise.reps}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
    }
}
