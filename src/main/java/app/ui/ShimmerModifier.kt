/*
 * Builds a background modifier whose three-entry horizontal gradient slides along x. An infinite
 * transition animates a float that sets both gradient end points, all inside one replaceable
 * group.
 */
package app.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import app.ui.compose.b0

// Modifier factory that draws a moving shimmer gradient behind the content.
object ShimmerModifier : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(p: Modifier, p1: Composer, p2: Int): Modifier {
        val realComposer = p1 as ComposerImpl
        realComposer.startReplaceableGroup(253700133)

        val arr2 = arrayOfNulls<w0.r_2>(3)

        val baseColor = w0.r_2.c
        val offset1 = w0.r_2.c(baseColor, 0.05f)
        arr2[0] = w0.r_2(offset1)

        val offset2 = w0.r_2.c(baseColor, 0.15f)
        arr2[1] = w0.r_2(offset2)

        // Made the same way as the first entry, so both ends of the gradient match and only the
        // middle entry differs.
        val offset3 = w0.r_2.c(baseColor, 0.05f)
        arr2[2] = w0.r_2(offset3)

        val shimmerColors = listOf(*arr2)

        // Climbs from 0 to 1000 in 1200 ms, then restarts from 0 rather than reversing.
        val infiniteTransition = rememberInfiniteTransition("shimmer", realComposer, 0).animateFloat(
            0f,
            1000f,
            infiniteRepeatable(
                tween(durationMillis = 1200, easing = b0.d),
                RepeatMode.Restart,
            ),
            "shimmer_translate",
            realComposer,
            29112,
            0,
        )

        // The band is always 200 wide: at value 0 it spans x -200 to 0, and at 1000 it spans 800
        // to 1000.
        val shimmer = p.background(
            Brush.linearGradient(
                shimmerColors,
                Offset(infiniteTransition.value - 200f, 0f),
                Offset(infiniteTransition.value, 0f),
            )
        )

        realComposer.endReplaceableGroup()

        return shimmer
    }

}
