/*
 * Hilt-injected home screen state holder. It keeps the workout store, the remote source, the
 * session store and the sync manager for its loaders. From the constructor it starts six
 * coroutines that each receive this ViewModel and run side by side in its scope. Screens read
 * uiState, a read-only view of _uiState.
 */
package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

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

import androidx.lifecycle.ViewModelKt;

import app.remote.SessionStore;

import app.auth.repository.RemoteDataSource;
import app.auth.repository.WorkoutDaoImpl;

import app.ui.screens2.CommunityChallengeLoader;
import app.ui.screens2.HomeDataLoader;
import app.ui.screens2.HomeStepsCollector;
import app.ui.screens2.HomeUserNameCollector;
import app.ui.screens2.HomeHealthStepsKt;
import app.ui.screens2.HomeUiState;
import app.ui.screens2.MonthlyChallengesLoaderKt;

import app.sync.SyncManager;

@HiltViewModel
public final class HomeViewModel extends ViewModel {
    public final WorkoutDaoImpl workoutRepository;
    public final RemoteDataSource apiRepository;
    public final SessionStore sessionStore;
    public final SyncManager syncManager;
    public final MutableStateFlow<HomeUiState> _uiState;
    public final StateFlow<HomeUiState> uiState;

    @Inject
    public HomeViewModel(WorkoutDaoImpl workoutRepository, RemoteDataSource apiRepository, SessionStore sessionStore,
            SyncManager syncManager) {
        this.workoutRepository = workoutRepository;
        this.apiRepository = apiRepository;
        this.sessionStore = sessionStore;
        this.syncManager = syncManager;
        List empty = CollectionsKt.emptyList();
        // Starts with true as the first field, the text "Warrior", zeros, empty lists and a null,
        // so the screen has something to show before any loader reports.
        _uiState = StateFlowKt.MutableStateFlow(new HomeUiState(true, "Warrior", 0, 0, 0, empty, empty, null, empty, 0));
        uiState = FlowKt.asStateFlow(_uiState);
        // No launch waits on another: the six jobs may finish in any order, so a loader must not
        // assume that another's results are already in the state.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeStepsCollector(this));
        // This job calls a top-level function instead of a job object; the lambda only passes the
        // continuation through.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HomeHealthStepsKt.cacheHealthSteps(this, continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeUserNameCollector(this).invoke(continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeDataLoader(this).load(continuation));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommunityChallengeLoader(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> MonthlyChallengesLoaderKt.loadMonthlyChallenges(this, continuation));
    }
}
