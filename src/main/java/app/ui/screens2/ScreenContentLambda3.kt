/*
 * When Compose invokes it, it calls either the elite screen for a view model or an exercise row
 * for an exercise; the public constructors set the case.
 */
package app.ui.screens2

import androidx.compose.runtime.Composer
import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.ui.screens.EliteViewModel
import ui.EliteScreen
import ui.updateChangedFlags
import util.ExerciseRow

class ScreenContentLambda3 private constructor(
    private val subject: Any,
    private val index: Int,
    private val caseIndex: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {

    constructor(index: Int, exercise: ExerciseEntity, flags: Int) : this(exercise, index, 1, flags)

    constructor(viewModel: EliteViewModel, index: Int, flags: Int) : this(viewModel, index, 0, flags)

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                val viewModel = subject as EliteViewModel
                // In this case the index field carries the changed bits, with the low bit forced
                // on, and flags goes as the last argument.
                EliteScreen(viewModel, composer, updateChangedFlags(index or 1), flags)
            }
            else -> {
                val exercise = subject as ExerciseEntity
                // Here flags is the changed value and index is the row's position.
                ExerciseRow(index, exercise, composer, updateChangedFlags(flags or 1))
            }
        }
    }
}
