package app.ui.screens2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset

// Shared single-argument lambdas, one instance per kind. Kinds without a branch return null.
class UiLambdas(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kinds 2, 3 and 9 to 29 have no branch, so invoking those instances returns null.
     */
    companion object {
        val    canvasShape = UiLambdas(0)
        val    animatedContent = UiLambdas(1)
        val    lambdaSlot2 = UiLambdas(2)
        val    lambdaSlot3 = UiLambdas(3)
        /**
         * Kinds 4 to 8 all return the same full-line span.
         */
        val    itemSpan4 = UiLambdas(4)
        val    itemSpan5 = UiLambdas(5)
        val    itemSpan6 = UiLambdas(6)
        val    itemSpan7 = UiLambdas(7)
        val    itemSpan8 = UiLambdas(8)
        val    lambdaSlot9 = UiLambdas(9)
        val    lambdaSlot10 = UiLambdas(10)
        val    lambdaSlot11 = UiLambdas(11)
        val    lambdaSlot12 = UiLambdas(12)
        val    lambdaSlot13 = UiLambdas(13)
        val    lambdaSlot14 = UiLambdas(14)
        val    lambdaSlot15 = UiLambdas(15)
        val    lambdaSlot16 = UiLambdas(16)
        val    lambdaSlot17 = UiLambdas(17)
        val    lambdaSlot18 = UiLambdas(18)
        val    lambdaSlot19 = UiLambdas(19)
        val    lambdaSlot20 = UiLambdas(20)
        val    lambdaSlot21 = UiLambdas(21)
        val    lambdaSlot22 = UiLambdas(22)
        val    lambdaSlot23 = UiLambdas(23)
        val    lambdaSlot24 = UiLambdas(24)
        val    lambdaSlot25 = UiLambdas(25)
        val    lambdaSlot26 = UiLambdas(26)
        val    lambdaSlot27 = UiLambdas(27)
        val    lambdaSlot28 = UiLambdas(28)
        val    lambdaSlot29 = UiLambdas(29)
    }

    /**
     * p1 must match the branch's cast (DrawScope, transition scope or grid span scope), or a
     * ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Canvas: draws a K of three round-capped strokes, then a curved accent stroke.
            0 -> {
                val scope = p1 as DrawScope
                // Coordinates are fractions of the canvas size, so the mark scales; on 100×100 the
                // stem runs from (15,10) to (15,90).
                val width = scope.size.width
                val height = scope.size.height
                val quad = Path().also { path ->
                    path.moveTo(width * 0.15f, height * 0.1f)
                    path.lineTo(width * 0.15f, height * 0.9f)
                    // moveTo starts a new subpath, so both diagonals begin at mid-stem instead of
                    // chaining from the previous end.
                    path.moveTo(width * 0.15f, height * 0.5f)
                    path.lineTo(width * 0.65f, height * 0.1f)
                    path.moveTo(width * 0.15f, height * 0.5f)
                    path.lineTo(width * 0.65f, height * 0.9f)
                }
                // Stroke width is 9% of the width; a 100 px canvas gives a 9 px line.
                scope.drawPath(
                    path = quad,
                    color = Palette.primary,
                    style = Stroke(width = width * 0.09f, cap = StrokeCap.Round)
                )
                // Drawn after the K, so the accent sits on top where they overlap.
                val arc = Path().also { path ->
                    path.moveTo(width * 0.3f, height * 0.2f)
                    // Control points at 1.1 × width only pull the curve; the curve itself peaks
                    // near 0.86 × width, inside the canvas.
                    path.cubicTo(
                        width * 0.9f, height * 0.0f,
                        width * 1.1f, height * 0.6f,
                        width * 0.5f, height * 0.75f
                    )
                }
                scope.drawPath(
                    path = arc,
                    color = Palette.accent,
                    style = Stroke(width = width * 0.06f, cap = StrokeCap.Round)
                )
                return kotlin.Unit
            }
            // AnimatedContent transition: horizontal slide plus fade, direction chosen by OtpSignLambda.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as AnimatedContentTransitionScope<AuthStep>
                // Both slides share this spring; a 1 px threshold treats offsets within a pixel as
                // settled.
                val enter = slideInHorizontally(
                    animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
                    initialOffsetX = OtpSignLambda(scope, 0)
                ) + fadeIn()
                val exit = slideOutHorizontally(
                    animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
                    targetOffsetX = OtpSignLambda(scope, 1)
                ) + fadeOut()
                // Enter and exit run together, so the old and new steps animate at once.
                return enter togetherWith exit
            }
            // Grid items spanning the whole line.
            4, 5, 6, 7, 8 -> return GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            else -> return null
        }
    }
}
