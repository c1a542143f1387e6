/*
 * _uiState is the writable flow, reached through this view model by SquadCreateAction and
 * LoadSquadsJob, and uiState is its read-only view for the screen. Every addSquad or refresh call
 * launches a separate viewModelScope coroutine. Calls are not serialised, so two refreshes, or an
 * add during a refresh, run at the same time and write the same flow.
 */
package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth.repository.RemoteDataSource;

import app.ui.screens2.LoadSquadsJob;
import app.ui.screens2.SquadCreateAction;
import app.ui.screens2.SquadsState;

/**
 * The squads (crews): onboarding creates one for each klan picked. Nothing is loaded at construction.
 */
@HiltViewModel
public final class SquadsViewModel extends ViewModel {
    public final RemoteDataSource repository;
    public final MutableStateFlow<SquadsState> _uiState;
    public final StateFlow<SquadsState> uiState;

    @Inject
    public SquadsViewModel(RemoteDataSource repository) {
        this.repository = repository;
        // Until refresh or addSquad is called, the screen sees an empty list with both flags
        // false.
        _uiState = StateFlowKt.MutableStateFlow(new SquadsState(CollectionsKt.emptyList(), false, false, null, null));
        // asStateFlow wraps _uiState without copying it, so each write to _uiState is visible
        // through uiState at once.
        uiState = FlowKt.asStateFlow(_uiState);
    }

    /** Creates a squad on the server; the list is loaded again once it is made. */
    public final void addSquad(String name, String description) {
        // The method reference binds a new action instance, with the name and description captured
        // at call time.
        launch(new SquadCreateAction(this, name, description)::createSquad);
    }

    /** Loads the squads from the server. */
    public final void refresh() {
        launch(new LoadSquadsJob(this)::run);
    }

    private void launch(Function1<? super Continuation<? super Unit>, ?> job) {
        // Adapts a one-argument suspend function to launch's scope-and-continuation form; the
        // scope is ignored.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> job.invoke(continuation));
    }
}
