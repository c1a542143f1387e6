/*
 * Saves the form's name and type, plus the exercise list serialized with Gson, as a new workout
 * template.
 */
package app.ui.screens2

import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel

/**
 * Saves workout template
 */
internal suspend fun saveWorkoutTemplate(
    vm: NewWorkoutViewModel,
    form: NewWorkoutState,
    exercises: List<*>?
) {
    // Gson writes a null exercise list as the text null.
    vm.repository.templateQueries.insert(
        WorkoutTemplateEntity(
            form.name,
            form.selectedType.name,
            0L,
            vm.gson.toJson(exercises),
            System.currentTimeMillis()
        )
    )
}
