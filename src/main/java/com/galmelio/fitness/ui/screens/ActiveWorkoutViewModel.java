package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import collections.EmptyValues;

import coroutines.JobHandle;

import flow.MutableUiState;
import flow.ReadOnlyStateFlow;
import flow.StateFlows;

import app.auth.repository.RemoteDataSource;
import app.auth.repository.WorkoutDaoImpl;

import screenstate.ActiveWorkoutState;

import app.sync.SyncManager;

/**
 * Keeps the active workout's state and three timer job handles. The handles stay null until a
 * timer is started.
 */
@HiltViewModel
public final class ActiveWorkoutViewModel extends ViewModel {
    public JobHandle exerciseTimerJob;
    public JobHandle restTimerJob;
    public JobHandle timerJob;
    /**
     * Holds the time of the last tick, in milliseconds. It is 0 until the first tick sets it.
     */
    public long lastTickMillis;
    public final WorkoutDaoImpl repository;
    public final SyncManager syncManager;
    public final MutableUiState _uiState;
    public final ReadOnlyStateFlow uiState;

    @Inject
    public ActiveWorkoutViewModel(WorkoutDaoImpl repository, RemoteDataSource apiRepository,
            SyncManager syncManager) {
        this.repository = repository;
        this.syncManager = syncManager;
        // The initial state has empty strings, an empty list, zero counters and every flag false.
        _uiState = StateFlows.create(new ActiveWorkoutState("", "", EmptyValues.EMPTY, 0, 0, 0, false, 0, false,
                false, false, null, false));
        uiState = new ReadOnlyStateFlow(_uiState);
    }
}
