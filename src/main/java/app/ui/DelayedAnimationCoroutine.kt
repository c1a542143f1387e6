/*
 * Runs a float animation to 1 over 3000 ms, then calls onFinished.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.ui.compose.b0

suspend fun delayedAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    onFinished: Function0<Unit>
) {
    animatable.animateTo(1f, tween(durationMillis = 3000, easing = b0.d))
    // Reached only after animateTo returns normally.
    onFinished()
}
