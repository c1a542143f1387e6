/*
 * Supplies one shared callback that does nothing when called.
 */
package app.ui.screens2

object UnitSupplier : () -> Unit {
    override fun invoke() {
        // No-op callback.
    }
}
