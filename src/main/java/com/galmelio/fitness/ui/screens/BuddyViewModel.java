package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import collections.EmptyValues;

import flow.MutableUiState;
import flow.ReadOnlyStateFlow;
import flow.StateFlows;

import app.auth.repository.RemoteDataSource;

import app.ui.screens2.BuddyPactsJob;
import app.ui.screens2.BuddyState;

import utils.CoroutineBuilders;

@HiltViewModel
public final class BuddyViewModel extends ViewModel {
    public final RemoteDataSource apiRepository;
    public final MutableUiState _uiState;
    public final ReadOnlyStateFlow uiState;

    @Inject
    public BuddyViewModel(RemoteDataSource apiRepository) {
        this.apiRepository = apiRepository;
        _uiState = StateFlows.create(new BuddyState(EmptyValues.EMPTY, false, null));
        uiState = new ReadOnlyStateFlow(_uiState);
        // The pacts load starts as soon as the view model is built. Until that job updates it, the
        // state holds an empty list.
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new BuddyPactsJob(this, null), 3);
    }
}
