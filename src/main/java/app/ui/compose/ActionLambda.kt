/*
 * Packs four untyped slots and a kind code into one no-argument callback, so a single class can
 * act as several different handlers. Each invoke switches on kind and casts f1 to f4 to the types
 * that branch expects. The caller must fill the slots in the order its kind reads them, and a
 * wrong slot only fails when invoke runs.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.compose.utils.continueOnboarding
import app.runtime.ComposeRuntime
import app.ui.FlagResetCoroutine
import app.tasks.TaskRequest
import com.galmelio.fitness.ui.screens.SquadsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ActionLambda(
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val f4: Any?,
    val kind: Int
) : () -> Unit {

    /**
     * Reorders the arguments so previous goes to f1, target to f2, holder to f3 and spec to f4,
     * which is the layout kind 0 reads.
     */
    constructor(previous: Number, holder: AnimatedValueHolder, target: Number, spec: MotionSpec) :
        this(previous, target, holder, spec, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                val holder = f3 as AnimatedValueHolder
                val previousTarget = f1
                val newTarget = f2
                // Restarts only if the target or the previous value differs from what the holder
                // stores; repeating the same pair leaves the current job untouched.
                if (newTarget != holder.getTarget() || previousTarget != holder.getPrevious()) {
                    holder.setPrevious(previousTarget)
                    holder.setTarget(newTarget)
                    holder.setJob(TargetAnimation(f4 as MotionSpec, holder.getScope(), previousTarget, newTarget, null))
                    holder.getRunning().getState().setValue(true)
                    holder.setTimeSet(false)
                    holder.setHasStarted(true)
                }
            }

            1 -> {
                val saveState = f1 as g0.z_2
                val cel3Entries = f2 as List<*>
                val we = f3 as g0.r2_2
                ComposeRuntime.saveSet(f4)
                val prevItems = saveState.e
                // Each swapped field is put back in a finally block, the inner ones first, so they
                // regain their saved values however the body exits.
                try {
                    saveState.e = cel3Entries
                    val prevWe = saveState.E
                    val ids = saveState.n
                    saveState.n = null
                    try {
                        saveState.E = we
                        throw NullPointerException()
                    } finally {
                        saveState.E = prevWe
                        saveState.n = ids
                    }
                } finally {
                    saveState.e = prevItems
                }
            }

            2 -> {
                val wrapper = f1 as e2.q_2
                val onSave = f2 as () -> Unit
                val properties = f3 as e2.p_2
                val direction = f4 as d2.j_2
                wrapper.g(onSave, properties, direction)
            }

            3 -> {
                val alreadyTriggered = f2 as MutableState<Boolean>
                // The flag is set before the launch, so any later invoke made while it stays true
                // launches nothing.
                if (!alreadyTriggered.value) {
                    alreadyTriggered.value = true
                    (f1 as CoroutineScope).launch(
                        block = FlagResetCoroutine(f3 as Context, f4 as TaskRequest, alreadyTriggered)
                    )
                }
            }

            5 -> continueOnboarding(f1 as () -> Unit, f2 as MutableIntState, f3 as MutableState<Set<String>>, f4 as SquadsViewModel)

            else -> {
                // Reached by kind 4 and by any kind not listed. Nothing happens when f2's text is
                // blank, such as "  ". Otherwise both texts go to addSquad and are then cleared,
                // and f4 is set to false.
                val sa = f2 as MutableState<String>
                if (!sa.value.isBlank()) {
                    val svm = f1 as SquadsViewModel
                    val second = f3 as MutableState<String>
                    svm.addSquad(sa.value, second.value)
                    sa.value = ""
                    second.value = ""
                    (f4 as MutableState<Boolean>).value = false
                }
            }
        }
    }
}
