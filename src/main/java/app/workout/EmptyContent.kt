/*
 * Both kinds run the same code, so EMPTY and BLANK behave alike. They call z.b0() only when the
 * masked flags equal 2 and z.H() is true, and otherwise do nothing.
 */
package app.workout

import app.ui.screens.z_2

import kotlin.jvm.internal.Lambda

class EmptyContent(val kind: Int) : Lambda<Unit>(2), (g0.k_2, Int) -> Unit {
    override fun invoke(k: g0.k_2, i: Int) {
        when (kind) {
            0 -> {
                // Example: i = 6 gives 6 and 0xB = 2, so the cast and check run. i = 7 gives 3, so
                // nothing runs.
                if ((i and 0xB) == 2) {
                    val z = k as z_2
                    if (z.H()) {
                        z.b0()
                    }
                }
            }
            else -> {
                if ((i and 0xB) == 2) {
                    val z = k as z_2
                    if (z.H()) {
                        z.b0()
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val EMPTY = EmptyContent(0)

        @JvmField
        val BLANK = EmptyContent(1)
    }
}
