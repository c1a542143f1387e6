/*
 * Starts or stops the exercise stopwatch from a UI callback: invoke() runs perform() and returns
 * Unit. Both branches replace uiState by copying the current ActiveWorkoutState in a
 * compare-and-set retry loop. The two copy calls differ only in one boolean, true when starting
 * and false when stopping. Starting sets the state before launching, so ExerciseStopwatch finds
 * its loop condition true on its first check. Stopping cancels the job before clearing the flag,
 * so the job ends at its wait instead of depending on the flag.
 */
package app.ui.screens2

import androidx.lifecycle.viewModelScope
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import kotlinx.coroutines.launch

/**
 * The exercise stopwatch's Go! and Pause. Kind 0 sets isExerciseTimerRunning and then launches
 * viewModel.exerciseTimerJob (ExerciseStopwatch). Any other kind cancels the job first and then clears the flag.
 */
class ExerciseStopwatchToggle(
    val viewModel: ActiveWorkoutViewModel,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    fun perform() {
        when (kind) {
            0 -> {
                var orig: Any?
                var newVal: Any?
                val uiState = viewModel.uiState
                // Loops until uiState.compareAndSet returns true, copying from a freshly read value on each
                // pass.
                while (true) {
                    orig = uiState.value
                    newVal = ActiveWorkoutState.`copy$default`(
                        orig as ActiveWorkoutState,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        false,
                        0,
                        true,
                        false,
                        false,
                        7935,
                    )

                    // A failed compareAndSet means another update landed after the read, and
                    // retrying keeps that update from being overwritten.
                    if (uiState.compareAndSet(orig, newVal)) break
                }

                // The job is launched only after the state update has been accepted.
                viewModel.exerciseTimerJob = viewModel.viewModelScope.launch {
                    ExerciseStopwatch(
                        viewModel,
                    ).invoke()
                }
            }

            else -> {
                // Runs before the state reset; it is skipped when no job is stored.
                viewModel.exerciseTimerJob?.cancel(null)

                var orig: Any?
                var newVal: Any?
                do {
                    // uiState is read inside the loop, so every retry copies from the newest value
                    // of the same StateFlow that the while test updates.
                    val uiState = viewModel.uiState
                    orig = uiState.value
                    newVal = ActiveWorkoutState.`copy$default`(
                        orig as ActiveWorkoutState,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        false,
                        0,
                        false,
                        false,
                        false,
                        7935,
                    )
                } while (!uiState.compareAndSet(orig, newVal))
            }
        }
    }

    /**
     * It returns Unit as Any? to fit Function0<Any?>; all of the work is in perform().
     */
    override fun invoke(): Any? {
        perform()
        return Unit
    }
}
