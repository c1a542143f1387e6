/*
 * Sets up the app's Material 3 theme. The shared accents fill both a light and a dark colour
 * scheme, and AppTheme hands one of the two to MaterialTheme for everything composed inside it.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.AccentPrimary
import app.ui.theme.AccentSecondary
import app.ui.theme.AccentTertiary

/**
 * Aliases of the app.ui.theme accents, under the names that screens such as the active workout
 * import from this package.
 */
val PrimaryColor = AccentPrimary
val SecondaryColor = AccentSecondary
val AccentColor = app.ui.theme.AccentColor

// Buttons and chips whose container is an accent get the scheme's white text on it.
private val LightColors = lightColorScheme(
    primary = AccentPrimary, onPrimary = Color.White,
    secondary = AccentSecondary, onSecondary = Color.White,
    tertiary = AccentTertiary, onTertiary = Color.White,
)

/**
 * Same accents as the light scheme; only the colours left to darkColorScheme's defaults differ.
 */
private val DarkColors = darkColorScheme(
    primary = AccentPrimary, onPrimary = Color.White,
    secondary = AccentSecondary, onSecondary = Color.White,
    tertiary = AccentTertiary, onTertiary = Color.White,
)

// The app's Material theme; darkTheme picks the dark colour scheme.
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
