package app.ui2

class DensityDelegate(density: d2.b_2) : d2.b_2 by density {

    val gate = t8.d_2(false)

    var isRunning: Boolean = false

    var isReady: Boolean = false

    /**
     * Takes the gate and clears both flags. The gate stays held afterwards.
     */
    suspend fun reset() {
        gate.c(null)
        isRunning = false
        isReady = false
    }

    /**
     * Unless one of the flags is already set, waits until the gate can be taken
     * and releases it again; then reports [isRunning].
     */
    suspend fun awaitReady(): Boolean {
        // With either flag already set, the gate is left alone and the call returns without
        // suspending.
        if(!isRunning && !isReady) {
            gate.c(null)
            gate.d(null)
        }
        return isRunning
    }
}
