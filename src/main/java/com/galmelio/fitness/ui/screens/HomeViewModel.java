package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import collections.EmptyValues;

import flow.MutableUiState;
import flow.ReadOnlyStateFlow;
import flow.StateFlows;

import app.remote.SessionStore;

import app.auth.repository.RemoteDataSource;
import app.auth.repository.WorkoutDaoImpl;

import app.ui.screens2.CommunityChallengeLoader;
import app.ui.screens2.HomeDataLoader;
import app.ui.screens2.HomeFlowCollector;
import app.ui.screens2.HomeFlowCollector2;
import app.ui.screens2.HomeLoadCoroutine;
import app.ui.screens2.HomeState;
import app.ui.screens2.MonthlyChallengesLoader;

import app.sync.SyncManager;

import utils.CoroutineBuilders;

@HiltViewModel
public final class HomeViewModel extends ViewModel {
    public final WorkoutDaoImpl workoutRepository;
    public final RemoteDataSource apiRepository;
    public final SessionStore tokenManager;
    public final SyncManager syncManager;
    public final MutableUiState _uiState;
    public final ReadOnlyStateFlow uiState;

    @Inject
    public HomeViewModel(WorkoutDaoImpl workoutRepository, RemoteDataSource apiRepository, SessionStore tokenManager,
            SyncManager syncManager) {
        this.workoutRepository = workoutRepository;
        this.apiRepository = apiRepository;
        this.tokenManager = tokenManager;
        this.syncManager = syncManager;
        EmptyValues empty = EmptyValues.EMPTY;
        // The initial state has "Warrior" as its text value, zero counters and empty lists. It is
        // shown until the loaders replace it.
        _uiState = StateFlows.create(new HomeState(true, "Warrior", 0, 0, 0, empty, empty, null, empty, 0));
        uiState = new ReadOnlyStateFlow(_uiState);
        // Six jobs start in this order, but launch order does not fix completion order. Each job
        // must update the state without depending on another having finished.
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new HomeFlowCollector(this, null), 3);
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new HomeLoadCoroutine(this, null), 3);
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new HomeFlowCollector2(this, null), 3);
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new HomeDataLoader(this, null), 3);
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new CommunityChallengeLoader(this, null), 3);
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new MonthlyChallengesLoader(this, null), 3);
    }
}
