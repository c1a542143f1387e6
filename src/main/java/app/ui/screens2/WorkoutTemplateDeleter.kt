/*
 * Deletes the given template entity through the view model's repository template queries when run
 * as a suspending coroutine body, and does nothing after that.
 */
package app.ui.screens2

import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import kotlinx.coroutines.CoroutineScope

class WorkoutTemplateDeleter(private val viewModel: NewWorkoutViewModel, private val template: WorkoutTemplateEntity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.repository.templateQueries.delete(template)
    }
}
