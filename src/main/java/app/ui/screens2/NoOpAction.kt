/*
 * Returns Unit and does nothing else; the one object instance is shared by all callers.
 */
package app.ui.screens2

/**
 * Shared do-nothing callback, usable wherever a () -> Unit is expected.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke(): Unit {
        return Unit
    }
}
