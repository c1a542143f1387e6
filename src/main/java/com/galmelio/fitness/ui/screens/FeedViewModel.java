/*
 * Hilt-injected state holder for a feed screen. It exposes a read-only StateFlow over a private
 * MutableStateFlow of FeedState.
 */
package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth.repository.RemoteDataSource;

import app.ui.screens2.FeedInitCoroutine;
import app.ui.screens2.FeedState;

/**
 * The klans load starts at construction (FeedInitCoroutine launches FeedLoader); the state holds
 * the empty initial value until it lands.
 */
@HiltViewModel
public final class FeedViewModel extends ViewModel {
    public final RemoteDataSource apiRepository;
    public final MutableStateFlow<FeedState> _uiState;
    public final StateFlow<FeedState> uiState;

    @Inject
    public FeedViewModel(RemoteDataSource apiRepository) {
        this.apiRepository = apiRepository;
        // The initial FeedState is an empty list, false and null, so a collector gets a value at
        // once instead of waiting for the first load.
        _uiState = StateFlowKt.MutableStateFlow(new FeedState(CollectionsKt.emptyList(), false, null));
        uiState = FlowKt.asStateFlow(_uiState);
        // Launched in viewModelScope with an empty extra context and the default start, so the job
        // uses the scope's dispatcher, is scheduled at once and is cancelled when the ViewModel is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedInitCoroutine(this, null));
    }
}
