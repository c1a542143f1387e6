/*
 * Serves two callbacks through one class: kind 0 hands a frame time and the scale to a
 * ComposeOwner, and kind 1 scales a size and stores it in a MutableState.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.compose.utils.FrameUtils

class SizeScaleLambda private constructor(
    val kind: Int,
    val scale: Float,
    val target: Any?
) : Function1<Any?, Unit> {

    constructor(scale: Float, state: MutableState<v0.f_2>) : this(1, scale, state)

    constructor(owner: ComposeOwner, scale: Float) : this(0, scale, owner)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(sz: Any?) {
        when (kind) {
            0 -> {
                // The frame time is dropped once the owner reports it is done.
                val frameTime = (sz as Number).toLong()
                val pending = target as ComposeOwner
                if (!pending.isDone()) {
                    pending.set(scale, frameTime)
                }
            }
            else -> {
                val sz2 = (sz as v0.f_2).a
                val newW = v0.f_2.d(sz2) * scale
                val newH = v0.f_2.b(sz2) * scale
                val state = target as MutableState<v0.f_2>
                // Written only when the width or the height changes; with scale 0.5, a 200 by 100
                // size becomes 100 by 50.
                if (v0.f_2.d(state.value.a) != newW || v0.f_2.b(state.value.a) != newH) {
                    state.value = v0.f_2(FrameUtils.packFloats(newW, newH))
                }
            }
        }
    }
}
