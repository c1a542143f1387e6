/*
 * Hilt-injected state holder for a nutrition screen. The constructor builds a placeholder state
 * with seven blank day entries, then starts four coroutines that each receive this ViewModel and
 * run concurrently. buildWeekDays turns a set of logged date strings into seven DayStatus entries
 * for the past week, and it also reads todayCalories from the current state.
 */
package com.galmelio.fitness.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.remote.SessionStore;

import app.auth.repository.RemoteDataSource;

import app.ui.screens2.DayStatus;
import app.ui.screens2.CalorieGoalJob;
import app.ui.screens2.ProteinGoalJob;
import app.ui.screens2.NutritionHistoryJob;
import app.ui.screens2.NutritionState;
import app.ui.screens2.NutritionTodayLoad;

import snackbar.SnackbarManager;

import kotlin.jvm.internal.Intrinsics;

@HiltViewModel
public final class NutritionViewModel extends ViewModel {
    public final RemoteDataSource remoteDataSource;
    public final SessionStore sessionStore;
    public final SnackbarManager snackbarManager;
    public final MutableStateFlow<NutritionState> state;
    public final StateFlow<NutritionState> uiState;

    @Inject
    public NutritionViewModel(RemoteDataSource apiRepository, SessionStore tokenManager,
            SnackbarManager snackbarManager) {
        this.remoteDataSource = apiRepository;
        this.sessionStore = tokenManager;
        this.snackbarManager = snackbarManager;
        // Seven placeholder days match the seven entries that buildWeekDays returns, so the
        // history keeps the same length before and after loading.
        IntProgression days = new IntRange(0, 6);
        // This value only sets the list's starting capacity; the loop still adds exactly one entry
        // per number in 0..6.
        int size = CollectionsKt.collectionSizeOrDefault(days, 10);
        ArrayList historyDays = new ArrayList<>(size);
        IntIterator iterator = days.iterator();
        while (iterator.hasNext()) {
            iterator.nextInt();
            historyDays.add(new DayStatus("", false, false));
        }
        java.util.List empty = CollectionsKt.emptyList();
        state = StateFlowKt.MutableStateFlow(
                new NutritionState(0, 0.0, 0.0, 0.0, null, false, null, 0, historyDays, empty, 2000, 150));
        uiState = FlowKt.asStateFlow(state);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NutritionTodayLoad(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NutritionHistoryJob(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CalorieGoalJob(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProteinGoalJob(this));
    }

    /** Builds the status of the last seven days, ending today. */
    public final ArrayList buildWeekDays(Set loggedDates) {
        // Dates are formatted in Locale.US with the default time zone, so entries in loggedDates
        // must be yyyy-MM-dd strings of the device's local dates to match.
        DateFormat dayFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String[] dayLabels = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        Calendar cal = Calendar.getInstance();
        String todayStr = dayFmt.format(cal.getTime());
        // Moving back six days first makes the seven steps end on today. If today is Wednesday,
        // the labels run Thu, Fri, Sat, Sun, Mon, Tue, Wed.
        cal.add(Calendar.DAY_OF_MONTH, -6);
        IntProgression days = new IntRange(0, 6);
        int size = CollectionsKt.collectionSizeOrDefault(days, 10);
        ArrayList list = new ArrayList<>(size);
        IntIterator iterator = days.iterator();
        while (iterator.hasNext()) {
            iterator.nextInt();
            String dateStr = dayFmt.format(cal.getTime());
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an
            // index into dayLabels.
            String label = dayLabels[cal.get(Calendar.DAY_OF_WEEK) - 1];
            // && binds tighter than ||. A day counts as logged when its date is in the set, or
            // when it is today and the state already has todayCalories above 0, even if the set
            // lacks today's date.
            boolean logged = loggedDates.contains(dateStr) || Intrinsics.areEqual(dateStr, todayStr)
                    && state.getValue().todayCalories > 0;
            boolean isToday = Intrinsics.areEqual(dateStr, todayStr);
            DayStatus day = new DayStatus(label, logged, isToday);
            // The calendar advances one day only after its date has been read, so the next step
            // formats the following day.
            cal.add(Calendar.DAY_OF_MONTH, 1);
            list.add(day);
        }
        return list;
    }
}
