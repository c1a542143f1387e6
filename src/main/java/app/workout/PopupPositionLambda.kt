/*
 * Feeds layout results into a PopupView. Kind 0 stores the parent of the received coordinates, and
 * other kinds store a new content size before calling updatePosition.
 */
package app.workout

import kotlin.jvm.internal.Lambda

class PopupPositionLambda(val owner: PopupView, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val childCoordinates = o as j1.v_2
                // The !! throws NullPointerException if u() returns null.
                val parent = childCoordinates.u()!!
                owner.setParentCoordinates(parent)
            }
            else -> {
                val size = (o as d2.i_2).a
                owner.popupContentSize = d2.i_2(size)
                owner.updatePosition()
            }
        }
    }
}
