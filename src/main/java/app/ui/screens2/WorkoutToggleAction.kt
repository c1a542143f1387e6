package app.ui.screens2

import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel

/**
 * Kind 0 sets a flag in ActiveWorkoutState and then launches viewModel.job. Any other kind acts on
 * the job first and then clears the flag.
 */
class WorkoutToggleAction(
    val viewModel: ActiveWorkoutViewModel,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), d8.a_2 {
    fun perform() {
        when (kind) {
            0 -> {
                var orig: Any?
                var newVal: Any?
                val uiState = viewModel.uiState
                // Loops until uiState.i returns true, copying from a freshly read value on each
                // pass.
                while (true) {
                    orig = uiState.value
                    newVal = ActiveWorkoutState.copy(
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

                    if (uiState.i(orig, newVal)) break
                }

                // The job is launched only after the state update has been accepted.
                viewModel.job = i3.e_2.x(
                    i3.e_2.t(viewModel),
                    null,
                    0,
                    UiRunner(
                        viewModel,
                        null,
                    ),
                    3,
                )
            }

            else -> {
                // Runs before the state reset; it is skipped when no job is stored.
                viewModel.job?.a(null)

                var orig: Any?
                var newVal: Any?
                do {
                    val uiState = viewModel.uiState
                    orig = uiState.value
                    newVal = ActiveWorkoutState.copy(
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
                } while (!uiState.i(orig, newVal))
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> perform()
            else -> perform()
        }
        return Unit
    }
}
