/*
 * Draws one workout summary row from a WorkoutEntity. The weighted left column holds the name, an
 * optional trophy and a line with type, duration and calories. The right column holds the start
 * date and time, aligned to the end. Calling the instance runs renderCard directly. The when on
 * variant has only an else branch, so every variant draws the same row.
 */
package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.utils.buildFitnessCenterIcon
import app.compose.utils.buildTrophyIcon
import app.compose.utils.formatDuration
import app.workout2.WorkoutType
import app.ui.theme.AccentPrimary
import app.ui.theme.AccentSecondary
import app.ui.theme.RecordBadgeColor
import app.ui.theme.TrophyColor
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WorkoutCardContent3(val variant: Int, val entity: WorkoutEntity) {
  @Composable
  fun renderCard(scope: ColumnScope) {
      // dateText is reused: it holds the formatted date and then the formatted time, each set just
      // before the Text that shows it.
      var dateText: String
    when(variant) {
        else -> {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column all the width the right column leaves free, which
                // pushes the date and time to the row's end.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = entity.name, fontWeight = FontWeight.Medium)
                        // The trophy and its 8 dp gap appear only for personal records. Its null
                        // content description marks it as decorative for accessibility services.
                        if (entity.isPersonalRecord) {
                            Spacer(Modifier.width(8.dp))
                            Icon(
                                imageVector = buildTrophyIcon(),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = TrophyColor
                            )
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                    Row {
                        // The stored type string is mapped through WorkoutType.fromString, and
                        // that result's displayName is what the card shows.
                        Text(
                            text = WorkoutType.fromString(entity.type).displayName,
                            color = AccentPrimary,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Text(
                            text = " \u2022 ",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )

                        Text(
                            text = formatDuration(entity.durationMinutes),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )

                        // A calorie count of zero or less hides both the separator and the value.
                        // For example, 0 ends the line at the duration, while 320 appends " • 320
                        // cal".
                        if (entity.calories > 0) {
                            Text(
                                text = " \u2022 ",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )

                            Text(
                                text = "${entity.calories} cal",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    // Date reads startedAt as epoch milliseconds. The pattern gives an abbreviated
                    // month, a two-digit day and a four-digit year in the default locale. A new
                    // formatter is created on every composition.
                    dateText = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(entity.startedAt))
                    Text(
                        text = dateText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                        )
                    // hh:mm a is a 12-hour clock with an AM/PM marker, so an afternoon start at
                    // 13:05 shows as 01:05 PM in an English locale.
                    dateText = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(entity.startedAt))
                    Text(
                        text = dateText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                        )
                }
            }
        }
    }
  }

  @Composable
  operator fun invoke(scope: ColumnScope) {
    // invoke passes the column scope straight to renderCard, so callers can use the object like a
    // composable function.
    renderCard(scope)
  }
}
