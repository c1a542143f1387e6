/*
 * Draws a personal-record card as a ColumnScope composable lambda: a medal, the title, weight
 * times reps and a formatted date, stacked over a diagonal gradient. The constructor values are
 * fixed, so an instance always draws the same record.
 */
package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AccentColor
import app.ui.theme.HighlightColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecordCardContent(
    private val title: String,
    private val weight: Float,
    private val reps: Int,
    private val dateMillis: Long,
) : @Composable ColumnScope.() -> Unit {

    /**
     * The ColumnScope receiver p1 is not used, because the card lays itself out inside its own Box
     * and Column.
     */
    @Composable
    override fun invoke(p1: ColumnScope) {
        Content()
    }

    @Composable
    private fun Content() {
        // The gradient runs from the top-left corner to the point (300, 300) in pixels, so on
        // cards larger than that the end colour fills the rest.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        listOf(HighlightColor.copy(alpha = 0.2f), AccentColor.copy(alpha = 0.15f)),
                        start = Offset(0f, 0f),
                        end   = Offset(300f, 300f)
                    )
                )
                .padding(14.dp)
        ) {
            Column(Modifier) {
                Text("🏅", fontSize = 20.sp)
                Spacer(Modifier.height(6.dp))
                // A long title is cut to one line ending in an ellipsis.
                Text(
                    title,
                    fontSize   = 13.sp,
                    fontWeight = FontWeight.t,
                    maxLines   = 1,
                    overflow   = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(4.dp))
                // Float interpolation keeps the decimal, so weight 60f and reps 5 show as "60.0kg
                // × 5".
                Text(
                    "${weight}kg × $reps",
                    color      = AccentColor,
                    fontSize   = 16.sp,
                    fontWeight = FontWeight.v,
                )
                Spacer(Modifier.height(2.dp))
                // The date uses the device locale, so the month abbreviation follows the user's
                // language.
                Text(
                    SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Date(dateMillis)),
                    color    = MaterialTheme.colorScheme.e(),
                    fontSize = 10.sp,
                )
            }
        }
    }
}
