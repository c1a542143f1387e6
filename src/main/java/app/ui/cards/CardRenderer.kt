/*
 * Draws one of five Compose card layouts for a single item, choosing the layout from an integer
 * variant and casting the untyped payload to the matching data type. Content is the only public
 * entry point. It dispatches to one private render method, and that method reads fields from its
 * item and lays them out with rows, columns, spacers and theme colours. Nothing changes between
 * compositions: the variant and payload are fixed at construction, and every value shown is
 * recomputed from the payload each time Content runs.
 */
package app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.remote.dto.EliteTip
import com.galmelio.fitness.data.remote.dto.LeaderboardEntry
import com.galmelio.fitness.data.remote.dto.MealHistoryEntry
import com.galmelio.fitness.data.remote.dto.MonthlyChallenge
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Both properties are read-only, so showing a different item or layout needs a new instance. The
 * payload's runtime type must match the variant, as Content requires.
 */
class CardRenderer(val variant: Int, val payload: Any?) {

    // Card content chosen by variant; the payload holds the item shown
    @Composable
    fun Content() {
        // Variants 5 to 8 each map to one layout. Every other value, including 0 or negative
        // numbers, falls to the leaderboard row. Each branch uses a plain `as` cast, so a payload
        // of the wrong type, or a null one, throws during composition rather than drawing a
        // fallback.
        when (variant) {
            5 -> renderEliteTip(payload as EliteTip)
            6 -> renderRecordCard(payload as PersonalRecordEntity)
            7 -> renderChallengeCard(payload as MonthlyChallenge)
            8 -> renderMealCard(payload as MealHistoryEntry)
            else -> renderLeaderboardCard(payload as LeaderboardEntry)
        }
    }

    @Composable
    private fun renderEliteTip(tip: EliteTip) {
        // The diagonal gradient runs from the top-left corner to a point 200 pixels right and 200
        // down. On a wider card, the area past that point keeps the end colour, because a linear
        // gradient clamps by default.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        listOf(AppColors.Glow.copy(alpha = 0.4f), AppColors.Highlight.copy(alpha = 0.1f)),
                        start = Offset(0f, 0f),
                        end = Offset(200f, 200f)
                    )
                )
                .padding(14.dp)
        ) {
            Column {
                Text(
                    text = "💡",
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = tip.title,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // A blank preview, including one made only of whitespace, is skipped together with
                // its spacer, so no empty gap opens under the title.
                if (tip.preview.isNotBlank()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = tip.preview,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "@${tip.author}",
                        color = AppColors.accent,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The clan label and its 4dp gap appear only when the name is not blank, so a
                    // tip without a clan shows just the author handle.
                    if (tip.klan_name.isNotBlank()) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = tip.klan_name,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 9.sp
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun renderRecordCard(entity: PersonalRecordEntity) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("🥇", fontSize = 24.sp)
            Spacer(modifier = Modifier.width(12.dp))
            // The weighted column takes all leftover width, which pushes the date to the right
            // edge however long the exercise name is.
            Column(modifier = Modifier.weight(1f)) {
                Text(entity.exerciseName, fontWeight = FontWeight.Bold)
                Text(
                    "${entity.weightKg}kg × ${entity.reps} reps",
                    color = AppColors.Gold,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Date reads the timestamp as milliseconds since the epoch. The month abbreviation
            // follows the device's default locale, and a new formatter is built on each
            // composition.
            Text(
                SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(entity.timestamp)),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    @Composable
    private fun renderChallengeCard(challenge: MonthlyChallenge) {
        Box(
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(AppColors.Highlight.copy(alpha = 0.12f), AppColors.HighlightSoft.copy(alpha = 0.08f))
                    )
                )
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "🎯",
                        fontSize = 22.sp
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = challenge.title,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Black
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = challenge.description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The goal_value check keeps a zero or negative goal from being used as a divisor
                // and shows an empty bar instead. coerceIn clamps the ratio, so a current value
                // beyond the goal gives a full bar and a negative one gives an empty bar.
                val progress = if (challenge.goal_value > 0)
                    (challenge.current_value / challenge.goal_value).toFloat().coerceIn(0f, 1f)
                else 0f
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    color = AppColors.Highlight,
                    trackColor = AppColors.Highlight.copy(alpha = 0.15f)
                )
                Spacer(modifier = Modifier.height(6.dp))
                Row {
                    // If the values are fractional, toInt truncates them, so 7.9 against a goal of
                    // 10 shows as 7/10 followed by the goal type text.
                    Text(
                        text = "${challenge.current_value.toInt()}/${challenge.goal_value.toInt()} ${challenge.goal_type}",
                        color = AppColors.Highlight,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The weighted spacer absorbs the free width, which pins the participant count
                    // to the right end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "👥 ${challenge.participant_count}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    @Composable
    private fun renderMealCard(entry: MealHistoryEntry) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Matching on the lowercased meal type lets "Lunch" and "LUNCH" both pick the sun
            // icon. Any type outside the three names, including an empty string, gets the apple.
            val icon = when (entry.mealType.lowercase()) {
                "breakfast" -> "🌅"
                "lunch" -> "☀️"
                "dinner" -> "🌙"
                else -> "🍎"
            }
            Text(
                text = icon,
                fontSize = 24.sp
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                // Only the first character is uppercased and the rest stays as stored, so
                // "breakfast" becomes "Breakfast" and "dinner TIME" becomes "Dinner TIME".
                Text(
                    text = entry.mealType.replaceFirstChar { it.uppercase() },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // take(10) keeps at most the first ten characters of createdAt and returns the
                // whole string when it is shorter, so nothing here fails on short values.
                Text(
                    text = entry.createdAt.take(10),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Text(
                text = "${entry.totalCalories} kcal",
                color = AppColors.accent,
                fontSize = 15.sp,
                fontWeight = FontWeight.Black
            )
        }
    }

    @Composable
    private fun renderLeaderboardCard(entry: LeaderboardEntry) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Ranks 1 to 3 get medal colours. Any other rank, including a null one, falls to the
            // accent colour, and the chosen colour also tints the avatar circle and initial below.
            val rankColor = when (entry.rank) {
                1 -> AppColors.Gold
                2 -> AppColors.Silver
                // bronze
                3 -> Color(0xFFCD7F32)
                else -> AppColors.accent
            }
            // The fixed 36dp width keeps avatars lined up across rows whether the rank has one,
            // two or three digits. A null rank prints as "#-".
            Text(
                text = "#${entry.rank ?: "-"}",
                modifier = Modifier.width(36.dp),
                color = rankColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Black
            )
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(rankColor.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                // The avatar shows the display name's first character in upper case, so "alex"
                // shows "A".
                Text(
                    text = entry.displayName.first().uppercase(),
                    color = rankColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // The weighted name fills the space between the avatar and the XP total, which keeps
            // the XP values right-aligned down the list.
            Text(
                text = entry.displayName,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Medium
            )
            Text(
                text = "${entry.totalXp} XP",
                color = AppColors.accent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
