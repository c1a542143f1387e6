/*
 * Declares the app's fixed colours as top-level Color constants and then groups them by role in
 * AppColors and TextColors. Most roles are aliases, so changing one constant here recolours every
 * alias that points at it. Only TextColors' two getters depend on the active MaterialTheme. Every
 * literal has FF in its alpha byte, so all these colours are fully opaque.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

// The app's palette, defined once; app.theme and theme name the same colours under their own
// imports. The accents are mid-tones that read on the light and the dark surface alike and carry
// white text; AppTheme makes the first three its primary, secondary and tertiary colours.
val AccentPrimary = Color(0xFFE8590C)
val AccentSecondary = Color(0xFF7048E8)
val AccentTertiary = Color(0xFF0C8599)
/**
 * AccentColor is an alias and not a separate colour. Changing AccentPrimary also moves AccentColor
 * and four AppColors roles.
 */
val AccentColor = AccentPrimary
val HighlightColor = Color(0xFFD6336C)
val GoldColor = Color(0xFFE67700)
val SilverColor = Color(0xFF868E96)
val SuccessColor = Color(0xFF2F9E44)

val CalorieColor = Color(0xFFE03131)
val ProteinColor = Color(0xFF1C7ED6)
/**
 * Carbs, record badges, trophies and AppColors.Gold all resolve to GoldColor, so one edit to
 * GoldColor recolours all four.
 */
val CarbsColor = GoldColor
val FatColor = Color(0xFFAE3EC9)
/**
 * GoalReachedColor and TextColors.Secondary both alias SuccessColor.
 */
val GoalReachedColor = SuccessColor

val RecordBadgeColor = GoldColor
val TrophyColor = GoldColor

// The insight card is dark in both modes: white text and these light accents sit on it.
val InsightGradientStart = Color(0xFF1A1B4B)
val InsightGradientMiddle = Color(0xFF3B2A7A)
val InsightGradientEnd = Color(0xFF0B3D5C)
val InsightLabelColor = Color(0xFFFFD43B)
val VerifiedTint = Color(0xFF4DABF7)

/**
 * Each role is copied from a top-level constant when the object is initialised. Several roles
 * share a value: accent, iconTint, textButtonColor and buttonColor are all AccentPrimary.
 */
object AppColors {
    val accent = AccentPrimary
    val iconTint = AccentPrimary
    val textButtonColor = AccentPrimary
    val buttonColor = AccentPrimary
    val badgeColor = AccentSecondary
    val Glow = AccentSecondary
    val Highlight = HighlightColor
    val HighlightSoft = AccentTertiary
    val Gold = GoldColor
    val Silver = SilverColor
}

/**
 * Secondary is the green SuccessColor, not a muted grey.
 */
object TextColors {
    val accent = AccentPrimary
    val iconTint = AccentPrimary
    val secondaryAccent = AccentSecondary
    val Secondary = SuccessColor

    // Card backgrounds follow the light or dark scheme, so the scheme's text colour stays readable.
    val cardBackground: Color
        /**
         * Unlike the fixed values above, these getters read MaterialTheme on every access. They
         * can only be called inside composition, and they change when the theme switches.
         */
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceVariant
    val gradientEnd: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.secondaryContainer
}
