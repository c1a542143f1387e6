/*
 * Immutable state for building a new workout. It holds a name, a workout type, a search query, the
 * selected and filtered exercise lists, a nullable created-workout id, a template list and a flag
 * for showing templates. copy makes a new state from an existing one, and a bitmask picks which
 * fields are kept, so each change replaces only the fields whose bits are clear. equals and
 * hashCode cover all eight fields.
 */
package app.ui.screens2;

import java.util.ArrayList;
import java.util.List;

import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity;
import utils.HashCombineKt;
import kotlin.jvm.internal.Intrinsics;
import app.workout2.ExerciseTemplate;
import app.workout2.WorkoutType;

public final class NewWorkoutState {
    public final String name;
    public final WorkoutType selectedType;
    public final String searchQuery;
    public final List<ExerciseTemplate> selectedExercises;
    public final List<ExerciseTemplate> filteredExercises;
    /**
     * The only field that may be null. The constructor checks every other reference field.
     */
    public final Long createdWorkoutId;
    public final List<WorkoutTemplateEntity> templates;
    public final boolean showTemplates;

    /**
     * The lists arrive as raw List and are stored into generic fields unchecked. A list holding
     * elements of another type is only discovered when an element is read as ExerciseTemplate or
     * WorkoutTemplateEntity.
     */
    public NewWorkoutState(String name, WorkoutType selectedType, String searchQuery, List selectedExercises, List filteredExercises, Long createdWorkoutId, List templates, boolean showTemplates) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(selectedType, "selectedType");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(selectedExercises, "selectedExercises");
        Intrinsics.checkNotNullParameter(filteredExercises, "filteredExercises");
        Intrinsics.checkNotNullParameter(templates, "templates");
        this.name = name;
        this.selectedType = selectedType;
        this.searchQuery = searchQuery;
        this.selectedExercises = selectedExercises;
        this.filteredExercises = filteredExercises;
        this.createdWorkoutId = createdWorkoutId;
        this.templates = templates;
        this.showTemplates = showTemplates;
    }

    // Each set bit of mask keeps the matching field of the source state instead of the argument.
    public static NewWorkoutState copy(NewWorkoutState newWorkoutState, String name, WorkoutType selectedType, String searchQuery, ArrayList selectedExercises, ArrayList filteredExercises, Long createdWorkoutId, List templates, boolean showTemplates, int mask) {
        String newName = (mask & 1) != 0 ? newWorkoutState.name : name;
        WorkoutType newSelectedType = (mask & 2) != 0 ? newWorkoutState.selectedType : selectedType;
        String newSearchQuery = (mask & 4) != 0 ? newWorkoutState.searchQuery : searchQuery;
        List newSelectedExercises = (mask & 8) != 0 ? newWorkoutState.selectedExercises : selectedExercises;
        List newFilteredExercises = (mask & 16) != 0 ? newWorkoutState.filteredExercises : filteredExercises;
        Long newCreatedWorkoutId = (mask & 32) != 0 ? newWorkoutState.createdWorkoutId : createdWorkoutId;
        List newTemplates = (mask & 64) != 0 ? newWorkoutState.templates : templates;
        boolean newShowTemplates = (mask & 128) != 0 ? newWorkoutState.showTemplates : showTemplates;
        // When the mask is 0, the source's fields are never read. This call is then the step that
        // rejects a null source.
        newWorkoutState.getClass();
        // The checks run after merging, so a null argument only fails when its bit is clear and it
        // actually replaces the kept value.
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newSelectedType, "selectedType");
        Intrinsics.checkNotNullParameter(newSearchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(newSelectedExercises, "selectedExercises");
        Intrinsics.checkNotNullParameter(newFilteredExercises, "filteredExercises");
        Intrinsics.checkNotNullParameter(newTemplates, "templates");
        return new NewWorkoutState(newName, newSelectedType, newSearchQuery, newSelectedExercises, newFilteredExercises, newCreatedWorkoutId, newTemplates, newShowTemplates);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewWorkoutState)) {
            return false;
        }
        NewWorkoutState newWorkoutState = (NewWorkoutState) other;
        String otherName = newWorkoutState.name;
        if (!Intrinsics.areEqual(this.name, otherName)) {
            return false;
        }
        // Compared by identity, not by equals, so two distinct WorkoutType objects that are equal
        // by equals still make the states differ.
        if (this.selectedType != newWorkoutState.selectedType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchQuery, newWorkoutState.searchQuery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedExercises, newWorkoutState.selectedExercises)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filteredExercises, newWorkoutState.filteredExercises)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdWorkoutId, newWorkoutState.createdWorkoutId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templates, newWorkoutState.templates)) {
            return false;
        }
        return this.showTemplates == newWorkoutState.showTemplates;
    }

    public final int hashCode() {
        // Seeds the hash with name times 31 plus selectedType, then folds in searchQuery and the
        // two exercise lists. A null createdWorkoutId contributes 0, templates follow, and
        // showTemplates is added last.
        int hashCode = (this.selectedType.hashCode() + (this.name.hashCode() * 31)) * 31;
        int result = HashCombineKt.mixInt(this.filteredExercises.hashCode(), HashCombineKt.mixInt(this.selectedExercises.hashCode(), HashCombineKt.mixString(this.searchQuery, hashCode, 31), 31), 31);
        Long workoutId = this.createdWorkoutId;
        return Boolean.hashCode(this.showTemplates) + HashCombineKt.mixInt(this.templates.hashCode(), (result + (workoutId == null ? 0 : workoutId.hashCode())) * 31, 31);
    }

    public final String toString() {
        return "NewWorkoutState(name=" + this.name + ", selectedType=" + this.selectedType + ", searchQuery=" + this.searchQuery + ", selectedExercises=" + this.selectedExercises + ", filteredExercises=" + this.filteredExercises + ", createdWorkoutId=" + this.createdWorkoutId + ", templates=" + this.templates + ", showTemplates=" + this.showTemplates + ")";
    }
}
