package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import collections.EmptyValues;

import flow.MutableUiState;
import flow.ReadOnlyStateFlow;
import flow.StateFlows;

import app.auth.repository.RemoteDataSource;

import app.ui.screens2.KlanDashboardJob;
import app.ui.screens2.KlanDetailState;

import utils.CoroutineBuilders;

@HiltViewModel
public final class KlanDetailViewModel extends ViewModel {
    public final RemoteDataSource apiRepository;
    public final MutableUiState _uiState;
    public final ReadOnlyStateFlow uiState;

    @Inject
    public KlanDetailViewModel(RemoteDataSource apiRepository) {
        this.apiRepository = apiRepository;
        EmptyValues empty = EmptyValues.EMPTY;
        _uiState = StateFlows.create(new KlanDetailState(null, false, null, 0, empty, empty, empty, false, null));
        uiState = new ReadOnlyStateFlow(_uiState);
    }

    /**
     * Nothing loads until this is called. Each call launches its own job and cancels none of the
     * earlier ones, so loads for different ids can overlap.
     */
    public final void loadKlan(String klanId) {
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new KlanDashboardJob(this, klanId, null), 3);
    }
}
