package app.ui

// Callback that does nothing.
object EmptyLambda : Function0<Unit> {
    /**
     * As an object, one shared instance serves every caller needing a no-op.
     */
    override fun invoke() {
    }
}
