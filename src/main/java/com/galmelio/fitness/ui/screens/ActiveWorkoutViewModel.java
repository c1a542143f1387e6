/*
 * Hilt-injected screen state for an active workout. It exposes one MutableStateFlow of
 * ActiveWorkoutState, which starts from a blank state. loadWorkout starts the two coroutines that
 * fill it, both in the ViewModel's scope, so they are cancelled when the ViewModel is cleared.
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
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth.repository.RemoteDataSource;
import app.auth.repository.WorkoutDaoImpl;

import app.ui.screens2.ActiveWorkoutFlowCoroutine;
import app.ui.screens2.ActiveWorkoutState;
import app.ui.screens2.WorkoutLoaderKt;

import app.sync.SyncManager;

@HiltViewModel
public final class ActiveWorkoutViewModel extends ViewModel {
    public Job exerciseTimerJob;
    public Job restTimerJob;
    public Job timerJob;
    public long lastTickMillis;
    /** The id of the workout on screen, set when it is loaded. */
    public long workoutId;
    public final WorkoutDaoImpl repository;
    public final SyncManager syncManager;
    public final MutableStateFlow<ActiveWorkoutState> uiState;

    @Inject
    public ActiveWorkoutViewModel(WorkoutDaoImpl repository, RemoteDataSource apiRepository,
            SyncManager syncManager) {
        this.repository = repository;
        this.syncManager = syncManager;
        // The starting state has empty texts, an empty list, zeros, false flags and a null, so the
        // screen can render before anything loads.
        uiState = StateFlowKt.MutableStateFlow(new ActiveWorkoutState("", "", CollectionsKt.emptyList(), 0, 0, 0, false, 0, false,
                false, false, null, false));
    }

    /**
     * Keeps the id, then reads the workout's name and type once and follows its exercises, each in
     * its own job.
     */
    public final void loadWorkout(long id) {
        // The id is stored before either launch, so code reading workoutId during the loads
        // already sees the new value. Each call starts a new pair of coroutines and does not
        // cancel the pair from an earlier call.
        workoutId = id;
        launch((scope, continuation) -> WorkoutLoaderKt.loadWorkout(this, id, continuation));
        launch((scope, continuation) -> new ActiveWorkoutFlowCoroutine(this, id).invoke(continuation));
    }

    private void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
