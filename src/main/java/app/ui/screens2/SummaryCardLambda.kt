/*
 * Draws one summary's content as a horizontally centered column: a large emoji, the title in
 * titleColor, a short gray description, and, when showIcon is set, a small forum icon tinted like
 * the title. All text comes from the SummaryCardInfo given at construction, and titleColor is
 * shared by the title and the icon so they always match.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

class SummaryCardLambda(
    private val summary: SummaryCardInfo,
    private val titleColor: Color,
    private val showIcon: Boolean
) {
    @Composable
    fun invoke(columnScope: ColumnScope) {
        // The content sits in its own Column with 16dp padding, centering every child
        // horizontally.
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            androidx.compose.material3.Text(
                text = summary.emoji,
                fontSize = 32.sp
            )
            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(8.dp))
            androidx.compose.material3.Text(
                text = summary.title,
                color = titleColor,
                fontWeight = FontWeight.Bold
            )
            // The description is centered and capped at two lines; gray at half alpha and 11sp
            // keeps it visually below the bold title.
            androidx.compose.material3.Text(
                text = summary.description,
                color = androidx.compose.ui.graphics.Color.Gray.copy(alpha = 0.5f),
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
            // When showIcon is false the 4dp spacer is skipped too, so the column ends directly at
            // the description.
            if (showIcon) {
                androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(4.dp))
                androidx.compose.material3.Icon(
                    imageVector = CommunityIcons.forum(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = titleColor
                )
            }
        }
    }
}
