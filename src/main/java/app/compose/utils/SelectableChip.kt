/*
 * Wraps Material 3's FilterChip so every screen gets the same selected look. The caller owns the
 * selected flag and must flip it in onClick, because the chip keeps no state of its own.
 */
package app.compose.utils

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AccentColor

// A chip that shows its label and fills with the accent while selected.
@Composable
fun SelectableChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Only the selected colours are overridden, so the unselected container and label keep
    // FilterChipDefaults' values.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(label) },
        modifier = modifier,
        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = AccentColor, selectedLabelColor = Color.White),
    )
}
