/*
 * Hilt-injected state holder for a challenges screen. Its constructor starts two load coroutines,
 * ChallengesLoadCoroutine and ChallengeLoadContinuation, and each is given this ViewModel.
 * Collectors read uiState, a read-only view of _uiState.
 */
package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth.repository.RemoteDataSource;

import app.ui.screens2.ChallengeLoadContinuation;
import app.ui.screens2.ChallengesLoadCoroutine;
import app.ui.screens2.ChallengesState;

@HiltViewModel
public final class ChallengesViewModel extends ViewModel {
    public final RemoteDataSource apiRepository;
    public final MutableStateFlow<ChallengesState> _uiState;
    public final StateFlow<ChallengesState> uiState;

    @Inject
    public ChallengesViewModel(RemoteDataSource apiRepository) {
        this.apiRepository = apiRepository;
        // The starting value holds an empty list followed by null, false and null, and collectors
        // see it until a load writes a new value.
        _uiState = StateFlowKt.MutableStateFlow(new ChallengesState(CollectionsKt.emptyList(), null, false, null));
        uiState = FlowKt.asStateFlow(_uiState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChallengesLoadCoroutine(this, null));
        // Both launches use the default start and the scope's own context, so the two jobs run
        // concurrently with no set order between them; neither waits for the other.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ChallengeLoadContinuation(this, null));
    }
}
