/*
 * Hilt-injected state holder for creating a workout. It starts with the full built-in exercise
 * template list and the STRENGTH type, and loads saved templates in a coroutine launched from the
 * constructor. On a type change it swaps in that type's templates, filtered by the current search
 * text.
 */
package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth.repository.WorkoutDaoImpl;

import app.ui.screens2.LoadTemplatesCoroutine;
import app.ui.screens2.NewWorkoutState;
import app.ui.screens2.TemplateExercise;

import app.workout2.ExerciseTemplate;
import app.workout2.ExerciseTemplates;
import app.workout2.WorkoutType;

@HiltViewModel
public final class NewWorkoutViewModel extends ViewModel {
    public final WorkoutDaoImpl repository;
    // Saved templates keep their exercises as JSON.
    public final Gson gson = new Gson();
    /**
     * The array adapter is looked up once from gson and kept, so each JSON read or write reuses
     * it.
     */
    public final TypeAdapter<TemplateExercise[]> exerciseJsonAdapter = gson.getAdapter(TemplateExercise[].class);
    public final MutableStateFlow<NewWorkoutState> uiState;

    @Inject
    public NewWorkoutViewModel(WorkoutDaoImpl repository) {
        this.repository = repository;
        List empty = CollectionsKt.emptyList();
        uiState = StateFlowKt.MutableStateFlow(
                new NewWorkoutState("", WorkoutType.STRENGTH, "", empty, ExerciseTemplates.templates, null, empty, false));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTemplatesCoroutine(this));
    }

    /** Filters templates for the given type, and optionally by name substring. */
    public static ArrayList<ExerciseTemplate> filterTemplates(String query, WorkoutType type) {
        // Always filters the built-in template list, not the list held in uiState, and returns a
        // new list, so the source list is left unchanged.
        List sourceList = ExerciseTemplates.templates;
        ArrayList list = new ArrayList<>();
        Iterator iterator = sourceList.iterator();
        while (iterator.hasNext()) {
            Object template = iterator.next();
            if (((ExerciseTemplate) template).workoutType == type) {
                list.add(template);
            }
        }
        // A blank query keeps every template of the type. Otherwise a name must contain the query,
        // ignoring case, so "PRESS" matches "Bench Press".
        if (!StringsKt.isBlank(query)) {
            ArrayList matches = new ArrayList<>();
            for (Object template : list) {
                if (StringsKt.contains(((ExerciseTemplate) template).name, query, true)) {
                    matches.add(template);
                }
            }
            list = matches;
        }
        return list;
    }

    public final void updateType(WorkoutType type) {
        MutableStateFlow state;
        Object value;
        NewWorkoutState current;
        ArrayList filtered;
        String name;
        // Each retry recomputes the filtered list and the name from the freshly read state, so a
        // concurrent change to the search text or name is not lost.
        do {
            state = uiState;
            value = state.getValue();
            current = (NewWorkoutState) value;
            filtered = filterTemplates(current.searchQuery, type);
            name = current.name;
            // A blank name takes the type's default
            if (StringsKt.isBlank(name)) {
                // For example, a blank name with a type whose label is "Run" becomes "Run
                // Workout"; a name the user typed is kept as it is.
                name = type.label + " Workout";
            }
        } while (!state.compareAndSet(value,
                NewWorkoutState.copy(current, name, type, null, null, filtered, null, null, false, 236)));
    }
}
