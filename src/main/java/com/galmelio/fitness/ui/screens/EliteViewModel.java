package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import collections.EmptyValues;

import flow.MutableUiState;
import flow.ReadOnlyStateFlow;
import flow.StateFlows;

import app.auth.repository.RemoteDataSource;

import app.ui.screens2.EliteDataLoader;
import app.ui.screens2.EliteState;

import utils.CoroutineBuilders;

@HiltViewModel
public final class EliteViewModel extends ViewModel {
    public final RemoteDataSource apiRepository;
    public final MutableUiState _uiState;
    public final ReadOnlyStateFlow uiState;

    @Inject
    public EliteViewModel(RemoteDataSource apiRepository) {
        this.apiRepository = apiRepository;
        EmptyValues empty = EmptyValues.EMPTY;
        _uiState = StateFlows.create(new EliteState(true, null, empty, empty, empty, null));
        uiState = new ReadOnlyStateFlow(_uiState);
        // Set loading immediately
        MutableUiState state;
        Object value;
        // This is a retry loop. Each pass copies the latest value and publishes only if nothing
        // replaced it in between; otherwise it reads again.
        do {
            state = _uiState;
            value = state.getValue();
        } while (!state.compareAndSet(value, EliteState.copy((EliteState) value, true, null, null, null, null, 30)));
        // The load launches only after the state above has been published.
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new EliteDataLoader(this, null), 3);
    }
}
