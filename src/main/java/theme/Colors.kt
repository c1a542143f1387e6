/*
 * Gives the theme package role-named aliases of colours from app.ui.theme, so several roles share
 * one source colour: GoldColor serves records, glow and streak glow, AccentPrimary serves buttons,
 * active state and warm streaks, and CalorieColor serves trending and hot streaks.
 */
package theme

import app.ui.theme.AccentPrimary
import app.ui.theme.AccentSecondary
import app.ui.theme.GoldColor
import app.ui.theme.SilverColor
import app.ui.theme.SuccessColor
import androidx.compose.ui.graphics.Color

// The palette of app.ui.theme under the names that these screens import.
typealias AppColors = app.ui.theme.AppColors

val AccentColor = app.ui.theme.AccentColor
val HighlightColor = app.ui.theme.HighlightColor
val PrimaryButtonColor = AccentPrimary
val ActiveColor = AccentPrimary
val ActiveAccentColor = AccentSecondary
val CompleteColor = SuccessColor
/**
 * Changing a source colour in app.ui.theme changes every alias that points to it, so records, glow
 * and streak glow always match.
 */
val RecordAccent = GoldColor
val TrendingColor = app.ui.theme.CalorieColor
val GlowColor = GoldColor
val StreakHot = app.ui.theme.CalorieColor
val StreakWarm = AccentPrimary
val StreakGlow = GoldColor
val StreakIdle = SilverColor
// The klan colour when a klan's own colour is missing or malformed.
val FallbackKlanColor = Color(0xFF7C4DFF)
