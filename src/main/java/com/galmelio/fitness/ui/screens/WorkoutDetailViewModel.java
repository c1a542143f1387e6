/*
 * A single MutableStateFlow of WorkoutDetailState starts with an empty exercise list and the name
 * "Warrior". A coroutine started in the constructor keeps the name in step with the session. Each
 * call to load starts two more coroutines: one reads the workout row and one follows its
 * exercises. All of them run in viewModelScope and end when it is cleared.
 */
package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth.repository.WorkoutDaoImpl;
import app.remote.SessionStore;

import app.ui.screens2.WorkoutDetailCollector;
import app.ui.screens2.WorkoutDetailLoader;
import app.ui.screens2.WorkoutDetailState;
import app.ui.screens2.WorkoutDetailLoadKt;

/**
 * One stored workout with its exercises, and the signed-in user's display name.
 */
@HiltViewModel
public final class WorkoutDetailViewModel extends ViewModel {
    public final WorkoutDaoImpl repository;
    public final SessionStore sessionStore;
    public final MutableStateFlow<WorkoutDetailState> uiState;

    @Inject
    public WorkoutDetailViewModel(WorkoutDaoImpl repository, SessionStore sessionStore) {
        this.repository = repository;
        this.sessionStore = sessionStore;
        // "Warrior" is what the screen shows before the user flow delivers its first value.
        uiState = StateFlowKt.MutableStateFlow(new WorkoutDetailState(null, CollectionsKt.emptyList(), "Warrior", 0));
        // The name follows the session; with no user the collector keeps its default name.
        launch((scope, continuation) -> sessionStore.getUserFlow().collect(
                (user, next) -> new WorkoutDetailCollector(this, 0).emit(user == null ? null : user.getName(), next),
                continuation));
    }

    /** Loads the workout's row once and follows its exercises, each in its own job. */
    public final void load(long workoutId) {
        // Each call adds two jobs and does not cancel the earlier ones. After a second load with
        // another id, the jobs of both loads write the same uiState.
        launch((scope, continuation) -> WorkoutDetailLoadKt.loadWorkout(this, workoutId, continuation));
        launch((scope, continuation) -> new WorkoutDetailLoader(this, workoutId).load(continuation));
    }

    private void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // No dispatcher is added here, so the blocks run on viewModelScope's own dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
