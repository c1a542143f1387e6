/*
 * Hilt-injected state holder for an elite screen. It builds an EliteState, sets it through an
 * atomic update, and only then launches EliteDataLoader in the ViewModel's scope.
 */
package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth.repository.RemoteDataSource;

import app.ui.screens2.EliteDataLoader;
import app.ui.screens2.EliteState;

@HiltViewModel
public final class EliteViewModel extends ViewModel {
    public final RemoteDataSource apiRepository;
    public final MutableStateFlow<EliteState> _uiState;
    public final StateFlow<EliteState> uiState;

    @Inject
    public EliteViewModel(RemoteDataSource apiRepository) {
        this.apiRepository = apiRepository;
        List empty = CollectionsKt.emptyList();
        // The initial state already has true as its first field, with a null, three shared empty
        // lists and another null for the rest.
        _uiState = StateFlowKt.MutableStateFlow(new EliteState(true, null, empty, empty, empty, null));
        uiState = FlowKt.asStateFlow(_uiState);
        // Set loading immediately
        MutableStateFlow state;
        Object value;
        // Read, build and compareAndSet repeat until no other writer has changed the value in
        // between, so an update from another coroutine is never overwritten by a stale copy.
        do {
            state = _uiState;
            value = state.getValue();
        } while (!state.compareAndSet(value, EliteState.copy((EliteState) value, true, null, null, null, null, 30)));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EliteDataLoader(this));
    }
}
