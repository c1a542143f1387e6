/*
 * Hilt-injected state holder for one klan's detail screen. Nothing loads at construction. The
 * screen calls loadKlan, refresh or joinKlan with an id, and each of these starts a
 * KlanDashboardJob in the ViewModel's scope.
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

import app.ui.screens2.KlanDashboardJob;
import app.ui.screens2.KlanDetailState;

@HiltViewModel
public final class KlanDetailViewModel extends ViewModel {
    public final RemoteDataSource apiRepository;
    public final MutableStateFlow<KlanDetailState> _uiState;
    public final StateFlow<KlanDetailState> uiState;

    @Inject
    public KlanDetailViewModel(RemoteDataSource apiRepository) {
        this.apiRepository = apiRepository;
        List empty = CollectionsKt.emptyList();
        // The starting state holds nulls, false, a zero and three shared empty lists until a
        // dashboard job writes a new value.
        _uiState = StateFlowKt.MutableStateFlow(new KlanDetailState(null, false, null, 0, empty, empty, empty, false, null));
        uiState = FlowKt.asStateFlow(_uiState);
    }

    public final void loadKlan(String klanId) {
        // Passes false where joinKlan passes true to the same job class; only that flag differs
        // between the two. Each call launches a new job and does not cancel one still running from
        // an earlier call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KlanDashboardJob(this, klanId, false));
    }

    // Pull-to-refresh: loads the dashboard again, keeping what is shown until it lands.
    public final void refresh(String klanId) {
        loadKlan(klanId);
    }

    // POST klans/{id}/join, then the dashboard again, which then counts the user as a member.
    public final void joinKlan(String klanId) {
        // Same job class and klan id as loadKlan, with the flag set to true.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KlanDashboardJob(this, klanId, true));
    }
}
