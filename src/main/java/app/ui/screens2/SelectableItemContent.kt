/*
 * Adds a selectable tile for each muscle group to a lazy list, with one shared state holding the
 * chosen group.
 */
package app.ui.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.compose.utils.expertiseTile
import app.workout2.MuscleGroup

internal fun LazyListScope.muscleGroupItems(
    muscleGroups: List<MuscleGroup>,
    selectedMuscle: MutableState<MuscleGroup?>,
) {
    items(muscleGroups) { muscle ->
        val selected = selectedMuscle.value == muscle
        expertiseTile(
            text = muscle.label,
            selected = selected,
            onSelect = {
                selectedMuscle.value = muscle
            }
        )
    }
}
