package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import collections.EmptyValues;

import flow.MutableUiState;
import flow.ReadOnlyStateFlow;
import flow.StateFlows;

import app.auth.repository.RemoteDataSource;

import app.ui.screens2.FeedState;

/**
 * No load is launched at construction. The state stays at its empty initial value until another
 * call changes it.
 */
@HiltViewModel
public final class FeedViewModel extends ViewModel {
    public final RemoteDataSource apiRepository;
    public final MutableUiState _uiState;
    public final ReadOnlyStateFlow uiState;

    @Inject
    public FeedViewModel(RemoteDataSource apiRepository) {
        this.apiRepository = apiRepository;
        _uiState = StateFlows.create(new FeedState(EmptyValues.EMPTY, false, null));
        uiState = new ReadOnlyStateFlow(_uiState);
    }
}
