/*
 * Groups fixed accent colours as plain values with one colour that depends on the theme. surface
 * is a read-only composable getter, so it can be read only during composition and returns the
 * current MaterialTheme's value each time.
 */
package app.ui.compose2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.ui.theme.AccentPrimary
import app.ui.theme.GoldColor
import app.ui.theme.SuccessColor

// The palette of app.ui.theme under the names that the workout cards import.
object TextColors {
    val primary = AccentPrimary
    val success = SuccessColor
    val warning = GoldColor

    // Follows the light or dark scheme, so the scheme's text colour stays readable on it.
    val surface: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceVariant
}
