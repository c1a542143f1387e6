/*
 * Hilt-injected state holder for a buddy screen. It keeps a private MutableStateFlow of
 * BuddyState, publishes a read-only StateFlow of it, and starts BuddyPactsJob from the
 * constructor.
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

import app.ui.screens2.BuddyPactsJob;
import app.ui.screens2.BuddyState;

@HiltViewModel
public final class BuddyViewModel extends ViewModel {
    public final RemoteDataSource apiRepository;
    public final MutableStateFlow<BuddyState> _uiState;
    public final StateFlow<BuddyState> uiState;

    @Inject
    public BuddyViewModel(RemoteDataSource apiRepository) {
        this.apiRepository = apiRepository;
        // Starts from an empty list, false and null, which is what collectors see until the job
        // writes a new value.
        _uiState = StateFlowKt.MutableStateFlow(new BuddyState(CollectionsKt.emptyList(), false, null));
        uiState = FlowKt.asStateFlow(_uiState);
        // The job is launched in the ViewModel's scope, so it begins at construction and is
        // cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BuddyPactsJob(this, null));
    }
}
