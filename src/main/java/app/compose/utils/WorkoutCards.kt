/*
 * Holds three stateless composables for Home's quick-start tiles, each taking its click handler
 * from the caller. The card and the tile paint a top-to-bottom gradient from packed longs through
 * the private color helper. They clip to rounded corners before drawing and before clickable, so
 * the fill, the ripple and the touch area all follow the corners. The empty state uses theme
 * colours instead of gradients.
 */
package app.compose.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.TextColors
import app.workout2.WorkoutType

// The quick-start pieces of Home: a workout-type card, a grid tile and the empty state. Gradient
// colours come packed as longs (app.compose.internal.WorkoutGradients, GridItem).
object WorkoutCards {
    /**
     * Reinterprets the long's bits as Compose's packed colour value, since Color takes a ULong.
     * The long must therefore already be in that packed form, as Color.value gives it, and not an
     * ARGB int that was only widened.
     */
    private fun color(packed: Long) = Color(packed.toULong())

    @Composable
    fun workoutCard(emoji: String, title: String, gradient: List<Long>, onClick: () -> Unit) {
        // Modifier order matters here. The first 6 dp padding lies outside the clip and acts as
        // the gap between cards, so each card takes 122 dp of width with 110 dp coloured. The last
        // 16 dp padding sits inside the colour. The gradient list needs at least two colours for
        // the linear gradient shader.
        Column(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .width(110.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(Brush.verticalGradient(gradient.map(::color)))
                .clickable(onClick = onClick)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(emoji, fontSize = 28.sp)
            Spacer(Modifier.height(6.dp))
            // The title is fixed to white rather than a theme colour, so it looks the same in
            // light and dark mode.
            Text(title, color = Color.White, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Unlike workoutCard, this tile takes its modifier from the caller, so its size or weight in a
     * grid comes from outside. The tile adds only the rounded clip, the two-stop gradient, the
     * click and 18 dp of vertical padding.
     */
    @Composable
    fun gridItem(
        workoutType: WorkoutType,
        icon: ImageVector,
        gradientTop: Long,
        gradientBottom: Long,
        modifier: Modifier,
        onClick: () -> Unit,
    ) {
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Brush.verticalGradient(listOf(color(gradientTop), color(gradientBottom))))
                .clickable(onClick = onClick)
                .padding(vertical = 18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The null contentDescription marks the icon as decorative, so accessibility services
            // read only the type's name below it.
            Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp), tint = Color.White)
            Spacer(Modifier.height(6.dp))
            Text(workoutType.displayName, color = Color.White, fontWeight = FontWeight.SemiBold)
        }
    }

    /**
     * Draws a centred placeholder for a list with nothing in it: a faded icon, a message and one
     * button that the caller wires to its own action.
     */
    @Composable
    fun emptyState(icon: ImageVector, message: String, buttonLabel: String, onClick: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Deriving both tints from onSurface, at 50% and 70% alpha, keeps the icon and the
            // text readable in either theme while ranking them below normal content.
            val tint = MaterialTheme.colorScheme.onSurface
            Icon(icon, contentDescription = null, modifier = Modifier.size(64.dp), tint = tint.copy(alpha = 0.5f))
            Spacer(Modifier.height(16.dp))
            Text(message, color = tint.copy(alpha = 0.7f), style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.height(16.dp))
            // Only the container takes the accent from TextColors; the button's content colour
            // keeps the ButtonDefaults value.
            Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = TextColors.accent)) {
                Text(buttonLabel)
            }
        }
    }
}
