package app.workout

import androidx.compose.ui.platform.q1_2

import kotlin.coroutines.coroutineContext

import m8.a0_2

/**
 * Checks the owner view's position on screen every frame and updates the popup when it moved.
 */
class ScrollWatcher(val owner: PopupView) : suspend (a0_2) -> Unit {
    override suspend fun invoke(scope: a0_2) {
        // This loops once per frame while scope is active. getLocationOnScreen overwrites the
        // array in place, so the old x and y are copied out first and only a real change triggers
        // updateParentBounds.
        while (i3.u_2.q(scope)) {
            m.j_2.c(coroutineContext[q1_2.l])
            f6.a_2.m(coroutineContext).R(SemanticsLambda.IGNORE_FRAME)
            val location = owner.locationOnScreen
            val previousX = location[0]
            val previousY = location[1]
            owner.ownerView.getLocationOnScreen(location)
            if (previousX != location[0] || previousY != location[1]) {
                owner.updateParentBounds()
            }
        }
    }
}
