/*
 * Each companion instance fixes its kind when it is built, so invoke has no other state and
 * chooses a branch from that number alone. The untyped argument is cast to whatever that branch
 * expects: a DrawScope for kind 0, a transition scope for kind 1 and a grid span scope for kinds 4
 * to 8.
 */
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
     * The number passed to each constructor, not the property name, decides which branch of invoke
     * runs, so renaming a property leaves its behaviour unchanged.
     */
    companion object {
        val    canvasShape = UiLambdas(0)
        val    animatedContent = UiLambdas(1)
        val    lambdaSlot2 = UiLambdas(2)
        val    lambdaSlot3 = UiLambdas(3)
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
     * A wrong argument type for a kind makes the cast throw ClassCastException, because no branch
     * checks the type before casting.
     */
    override fun invoke(p1: Any?): Any? {
        // For example, in a grid with 3 columns per line, kinds 4 to 8 return GridItemSpan(3), so
        // the item takes the whole line.
        when (kind) {
            0 -> {
                // drawKlanLogo only draws onto the canvas, so Unit is returned explicitly to fill
                // the Any? result.
                drawKlanLogo(p1 as DrawScope)
                return kotlin.Unit
            }
            // Only the raw AnimatedContentTransitionScope type is checked at runtime; the AuthStep
            // type argument is erased and cannot be verified by the cast.
            1 -> return authStepTransition(p1 as AnimatedContentTransitionScope<AuthStep>)
            // Grid items spanning the whole line.
            4, 5, 6, 7, 8 -> return GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            else -> return null
        }
    }
}
