/*
 * Wraps a view model and an integer kind as a (String) -> Unit callback. invoke forwards each
 * string to applyInput, which switches on kind.
 */
package app.ui.screens2

import androidx.lifecycle.ViewModel
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.flow.update

class StringSetterRef(
    private val kind:  Int,
    private val receiver: ViewModel,
) : (String) -> Unit {

    override fun invoke(p1: String) { applyInput(p1) }

    fun applyInput(value: String) {
        when (kind) {
        }
    }
}
