package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import collections.EmptyValues;

import flow.MutableUiState;
import flow.ReadOnlyStateFlow;
import flow.StateFlows;

import app.auth.repository.RemoteDataSource;

import app.ui.screens2.ChallengeLoadContinuation;
import app.ui.screens2.ChallengesLoadCoroutine;
import app.ui.screens2.ChallengesState;

import utils.CoroutineBuilders;

@HiltViewModel
public final class ChallengesViewModel extends ViewModel {
    public final RemoteDataSource apiRepository;
    public final MutableUiState _uiState;
    public final ReadOnlyStateFlow uiState;

    @Inject
    public ChallengesViewModel(RemoteDataSource apiRepository) {
        this.apiRepository = apiRepository;
        _uiState = StateFlows.create(new ChallengesState(EmptyValues.EMPTY, null, false, null));
        uiState = new ReadOnlyStateFlow(_uiState);
        // Both loads are launched back to back and run independently. Nothing here sets which one
        // finishes first, so neither may assume the other's result.
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new ChallengesLoadCoroutine(this, null), 3);
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new ChallengeLoadContinuation(this, null),
                3);
    }
}
