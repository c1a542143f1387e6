/*
 * Adds one to elapsedSeconds in the UI state about once per second, looping until the calling
 * coroutine is cancelled.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun ActiveWorkoutViewModel.runActiveWorkoutTimer() {
    while (true) {
        delay(1000)
        uiState.update { it.copy(elapsedSeconds = it.elapsedSeconds + 1) }
    }
}
