/*
 * Holds five shared callbacks chosen by kind. Kinds 0 and 3 pass the received p1.v_2 to
 * applySemantics, and kinds 1, 2 and 4 ignore their argument entirely.
 */
package app.workout

import kotlin.jvm.internal.Lambda

class SemanticsLambda(val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    fun applySemantics(receiver: p1.v_2) {
        when (kind) {
            // Only kind 0 passes p1.r_2.r. Any other kind passes p1.r_2.q, including
            // MARK_ALT_SEMANTICS (kind 3) when it arrives from invoke.
            0 -> (receiver as p1.j_2).k(p1.r_2.r, Unit)
            else -> (receiver as p1.j_2).k(p1.r_2.q, Unit)
        }
    }

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> applySemantics(o as p1.v_2)
            // Frame callback; nothing is done per frame.
            1 -> {}
            3 -> applySemantics(o as p1.v_2)
            // Placement blocks with nothing to place.
            else -> {}
        }
    }

    companion object {
        @JvmField
        val MARK_SEMANTICS = SemanticsLambda(0)

        @JvmField
        val IGNORE_FRAME = SemanticsLambda(1)

        @JvmField
        val EMPTY_PLACEMENT = SemanticsLambda(2)

        @JvmField
        val MARK_ALT_SEMANTICS = SemanticsLambda(3)

        @JvmField
        val EMPTY_PLACEMENT_ALT = SemanticsLambda(4)
    }
}
