package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import collections.EmptyValues;

import flow.MutableUiState;
import flow.ReadOnlyStateFlow;
import flow.StateFlows;

import app.auth.repository.WorkoutDaoImpl;

import app.ui.screens2.LoadTemplatesCoroutine;
import app.ui.screens2.NewWorkoutState;

import search.SearchHelper;

import support.AggregationType2;

import text.Strings;

import utils.CoroutineBuilders;

import app.workout2.ExerciseTemplate;
import app.workout2.ExerciseTemplates;
import app.workout2.WorkoutType;

/**
 * Builds a new workout. The exercise list follows the selected type and the search text.
 */
@HiltViewModel
public final class NewWorkoutViewModel extends ViewModel {
    public final WorkoutDaoImpl repository;
    public final SearchHelper searchDebouncer;
    public final MutableUiState _uiState;
    public final ReadOnlyStateFlow uiState;

    @Inject
    public NewWorkoutViewModel(WorkoutDaoImpl repository) {
        this.repository = repository;
        searchDebouncer = new SearchHelper();
        EmptyValues empty = EmptyValues.EMPTY;
        _uiState = StateFlows.create(
                new NewWorkoutState("", WorkoutType.STRENGTH, "", empty, ExerciseTemplates.all, null, empty, false));
        uiState = new ReadOnlyStateFlow(_uiState);
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new LoadTemplatesCoroutine(this, null), 3);
    }

    /** Filters templates for the given type, and optionally by name substring. */
    public static ArrayList filterTemplates(String query, WorkoutType type) {
        // The type filter runs first. The name filter then narrows only that result.
        List sourceList = ExerciseTemplates.all;
        ArrayList list = new ArrayList<>();
        Iterator iterator = sourceList.iterator();
        while (iterator.hasNext()) {
            Object template = iterator.next();
            if (((ExerciseTemplate) template).workoutType == type) {
                list.add(template);
            }
        }
        // A blank query skips name matching, so every template of the type is kept.
        if (!Strings.isBlank(query)) {
            ArrayList matches = new ArrayList<>();
            for (Object template : list) {
                if (Strings.contains(((ExerciseTemplate) template).name, query, true)) {
                    matches.add(template);
                }
            }
            list = matches;
        }
        return list;
    }

    public final void updateType(WorkoutType type) {
        MutableUiState state;
        Object value;
        NewWorkoutState current;
        ArrayList filtered;
        String name;
        // The filtered list is recomputed from the latest searchQuery on every attempt. A
        // concurrent query change is never paired with a stale list.
        do {
            state = _uiState;
            value = state.getValue();
            current = (NewWorkoutState) value;
            filtered = filterTemplates(current.searchQuery, type);
            name = current.name;
            // A blank name takes the type's default
            if (Strings.isBlank(name)) {
                // For example, a label "Yoga" gives "Yoga Workout". A name set by an earlier call
                // is not blank, so switching type again keeps the earlier name.
                name = AggregationType2.concat(new StringBuilder(), type.label, " Workout");
            }
        } while (!state.compareAndSet(value,
                NewWorkoutState.copy(current, name, type, null, null, filtered, null, null, false, 236)));
    }
}
