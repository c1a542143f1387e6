/*
 * Drives the active workout's rest countdown by polling restSeconds, lowering it once a second and
 * setting restTimerDone at zero.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import kotlinx.coroutines.flow.update

class RestTimerCoroutine(
    private val model: ActiveWorkoutViewModel,
) {
    suspend fun invoke() {
        // Counts down one second per tick. A start of zero or less marks the timer done at once.
        while (model.uiState.value.restSeconds > 0) {
            // From 3, this waits and writes 2, 1 and 0, then sets done after about three seconds.
            kotlinx.coroutines.delay(1000L)
            model.uiState.update { it.copy(restSeconds = it.restSeconds - 1) }
        }
        model.uiState.update { it.copy(restTimerDone = true) }
    }
}
