/*
 * Loops with no exit condition. Each pass wraps owner and the value from traceTagApp in a kind 0
 * SizeScaleLambda and hands it to R, and the loop ends only if a call inside it throws.
 */
package app.ui.compose

import app.compose.utils.FrameUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

class SizeUpdateCoroutine(
    val owner: ComposeOwner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scale is read again before every frame
        while (true) {
            val sz = FrameUtils.traceTagApp(scope.coroutineContext)
            val callback = SizeScaleLambda(owner, sz)
            f6.a_2.m(coroutineContext).R(callback)
        }
    }
}
