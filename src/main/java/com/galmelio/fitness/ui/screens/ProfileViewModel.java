/*
 * Holds one MutableStateFlow of ProfileState that many coroutines write. The constructor starts
 * them all in viewModelScope: user, dark mode, three stored flows fed through ProfileStateUpdater
 * with kinds 3 to 5, stats, and the profile and leaderboard loads. They run concurrently, their
 * writes land in whatever order their sources answer, and all are cancelled when the view model is
 * cleared. saveProfile and updateProfileImage start further jobs on the same scope.
 */
package com.galmelio.fitness.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.auth.repository.AuthRepository;
import app.auth.repository.RemoteDataSource;
import app.auth.repository.WorkoutDaoImpl;
import app.remote.SessionStore;
import app.sync.SyncManager;
import app.ui.screens2.LeaderboardLoadKt;
import app.ui.screens2.ProfileCallbacks;
import app.ui.screens2.ProfileUserCollector;
import app.ui.screens2.ProfileDarkModeCollector;
import app.ui.screens2.ProfileLoadKt;
import app.ui.screens2.ProfileState;
import app.ui.screens2.ProfileStateUpdater;
import app.ui.screens2.ProfileStatsCollector;
import app.ui.screens2.ProfileUpdateTask;

import dagger.hilt.android.lifecycle.HiltViewModel;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.Collections;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The profile tab: the stored name, e-mail, avatar and dark mode, the lifetime totals and records
 * from Room, the server's level, XP and leaderboard, renaming, the avatar upload and sign-out.
 */
@HiltViewModel
public final class ProfileViewModel extends ViewModel {
    public final WorkoutDaoImpl repository;
    public final RemoteDataSource remoteDataSource;
    public final AuthRepository authRepository;
    public final SessionStore sessionStore;
    public final SyncManager syncManager;
    public final Context context;
    /**
     * Every collector and loader is handed this view model, and the screen reads this same flow.
     */
    public final MutableStateFlow<ProfileState> uiState;
    // Set once sign-out has cleared the session; the screen then leaves for the sign-in screen.
    public final MutableStateFlow<Boolean> finished;

    @Inject
    public ProfileViewModel(WorkoutDaoImpl repository, RemoteDataSource remoteDataSource, AuthRepository authRepository,
            SessionStore sessionStore, SyncManager syncManager, @ApplicationContext Context context) {
        this.repository = repository;
        this.remoteDataSource = remoteDataSource;
        this.authRepository = authRepository;
        this.sessionStore = sessionStore;
        this.syncManager = syncManager;
        this.context = context;
        // The screen shows this blank state, with empty strings, zeroes, empty lists and false
        // flags, until the collectors and loads deliver values.
        uiState = StateFlowKt.MutableStateFlow(new ProfileState("", "", null, 0, 0, 0, 1, 0, 0, Collections.emptyList(), "",
                false, null, false, "", false, false, null, false, Collections.emptyList(), 0));
        finished = StateFlowKt.MutableStateFlow(false);
        // Launching from the constructor starts collection as soon as Hilt builds the view model,
        // before the screen subscribes to uiState.
        launch(new ProfileUserCollector(this));
        launch((scope, c) -> new ProfileDarkModeCollector(this).collectDarkMode(c));
        // Each collection runs in its own coroutine for as long as its flow emits, and ends at the
        // latest when viewModelScope is cancelled.
        collect(sessionStore.getAvatarUriFlow(), 3);
        collect(repository.observePersonalRecords(), 4);
        collect(sessionStore.getStepsFlow(), 5);
        launch(new ProfileStatsCollector(this));
        // The profile and leaderboard loads run alongside the collectors, not after them, and
        // neither waits for the other.
        launch((scope, c) -> ProfileLoadKt.profileLoad(this, c));
        launch((scope, c) -> LeaderboardLoadKt.leaderboardLoad(this, c));
    }

    private void launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // EmptyCoroutineContext adds nothing, so each block runs on viewModelScope's dispatcher,
        // Dispatchers.Main.immediate, and DEFAULT start schedules it at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    // Feeds each value of flow into the profile field that kind names (see ProfileStateUpdater).
    private void collect(Flow flow, int kind) {
        // Every collection gets its own ProfileStateUpdater, which carries the kind it writes.
        launch((scope, c) -> flow.collect(new ProfileStateUpdater(this, kind), c));
    }

    /** Sends the edited name (PUT user/profile); isSaving holds until the answer. */
    public final void saveProfile() {
        // The state is read before the isSaving write, so the task sends the name as it was when
        // save was requested, even if editing continues while saving.
        ProfileState current = uiState.getValue();
        // Mask 2064383 keeps every field but isSaving.
        uiState.setValue(ProfileState.copy(current, null, null, null, 0, 0, 0, 0, 0, 0, null, null, false, null, false, null,
                true, false, null, false, null, 0, 2064383));
        // The task is given the name string, not the state object.
        ProfileUpdateTask task = new ProfileUpdateTask(this, current.editName);
        launch((scope, c) -> task.invokeSuspend(scope, c));
    }

    /** The image picker's answer: a picked image is stored and uploaded; a cancelled pick changes nothing. */
    public final void updateProfileImage(int resultCode, Intent data) {
        // Both a RESULT_OK and an Intent are required. The Intent's Uri can still be null, and it
        // is passed to ProfileCallbacks as it is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            new ProfileCallbacks(this, 2).invoke(data.getData());
        }
    }
}
