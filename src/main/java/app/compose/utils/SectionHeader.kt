/*
 * Supplies two small helpers for list screens: a full-width title row with 16 dp side and 8 dp
 * vertical padding in the theme's medium title style, and a formatter for minute counts. For
 * example, 45 gives "45 min", 90 gives "1h 30m", and 120 gives "2h 0m", because the minutes part
 * is always printed.
 */
package app.compose.utils

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// A section's title row.
@Composable
fun SectionHeader(title: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium)
    }
}

// A workout's length: "45 min", or "1h 30m" from an hour on.
fun formatDuration(minutes: Int): String =
    if (minutes < 60) "$minutes min" else "${minutes / 60}h ${minutes % 60}m"
