/*
 * Draws one leaderboard entry as a single full-width row, sized and coloured only by constructor
 * arguments. When highlighted is true, the title, name and points grow to 22, 16 and 16 sp instead
 * of 15, 14 and 14. The points also take the accent colour instead of onSurface.
 */
package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galmelio.fitness.data.remote.dto.KlanLeaderboardEntry

class LeaderboardRowContent(
    private val title: String,
    private val highlighted: Boolean,
    private val accentColor: Color,
    private val entry: KlanLeaderboardEntry
) {
    // Card content of one leaderboard row: rank, avatar initial, name with streak, points
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, fontSize = if (highlighted) 22.sp else 15.sp, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier = Modifier.size(36.dp).clip(CircleShape).background(accentColor.copy(alpha = 0.2f)),
                contentAlignment = Alignment.Center
            ) {
                Text(text = entry.display_name.ifEmpty { entry.email }.take(1).uppercase(), color = accentColor, fontWeight = FontWeight.Bold)
            }
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives this column all the width left after the fixed-size items, which
            // pushes the points text to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = entry.display_name.ifEmpty { entry.email.substringBefore('@') }, fontSize = if (highlighted) 16.sp else 14.sp, fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Medium)
                Text(text = "🔥 ${entry.streak_days}d streak", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
            }
            Text(text = "${entry.points} pts", color = if (highlighted) accentColor else MaterialTheme.colorScheme.onSurface, fontSize = if (highlighted) 16.sp else 14.sp, fontWeight = FontWeight.Bold)
        }
    }
}
