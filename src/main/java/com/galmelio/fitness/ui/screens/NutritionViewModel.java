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

import collections.EmptyValues;

import flow.MutableUiState;
import flow.ReadOnlyStateFlow;
import flow.StateFlows;

import iterables.CollectionUtils;

import ranges.NumberProgression;
import ranges.NumberRange;
import ranges.ProgressionIterator;

import app.remote.SessionStore;

import app.auth.repository.RemoteDataSource;

import app.ui.screens2.DayStatus;
import app.ui.screens2.NutritionFlowCollector;
import app.ui.screens2.NutritionFlowJob;
import app.ui.screens2.NutritionHistoryJob;
import app.ui.screens2.NutritionState;
import app.ui.screens2.NutritionTodayLoad;

import snackbar.SnackbarManager;

import app.compose.utils.ComposeUtilsKt;
import utils.CoroutineBuilders;

/**
 * Tracks nutrition for today and the past week. Four loading jobs start at construction.
 */
@HiltViewModel
public final class NutritionViewModel extends ViewModel {
    public final RemoteDataSource apiRepository;
    public final SessionStore tokenManager;
    public final SnackbarManager snackbarManager;
    public final MutableUiState _uiState;
    public final ReadOnlyStateFlow uiState;

    @Inject
    public NutritionViewModel(RemoteDataSource apiRepository, SessionStore tokenManager,
            SnackbarManager snackbarManager) {
        this.apiRepository = apiRepository;
        this.tokenManager = tokenManager;
        this.snackbarManager = snackbarManager;
        // One placeholder per step of this range, the same range buildWeekDays walks. The history
        // row has the same length before and after real data arrives.
        NumberProgression days = new NumberRange(0, 6, 1);
        int size = CollectionUtils.sizeOrDefault(days);
        ArrayList historyDays = new ArrayList<>(size);
        ProgressionIterator iterator = days.iterator();
        while (iterator.hasNext) {
            iterator.nextValue();
            historyDays.add(new DayStatus("", false, false));
        }
        EmptyValues empty = EmptyValues.EMPTY;
        _uiState = StateFlows.create(
                new NutritionState(0, 0.0, 0.0, 0.0, null, false, null, 0, historyDays, empty, 2000, 150));
        uiState = new ReadOnlyStateFlow(_uiState);
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new NutritionTodayLoad(this, null), 3);
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new NutritionHistoryJob(this, null), 3);
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new NutritionFlowCollector(this, null), 3);
        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(this), null, 0, new NutritionFlowJob(this, null), 3);
    }

    /** Builds the status of the last seven days, ending today. */
    public final ArrayList buildWeekDays(Set loggedDates) {
        // Dates use yyyy-MM-dd in Locale.US, so entries in loggedDates must use the same pattern
        // to match.
        DateFormat dayFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The index is DAY_OF_WEEK - 1, because Calendar numbers Sunday as 1 through Saturday as
        // 7.
        String[] dayLabels = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        Calendar cal = Calendar.getInstance();
        String todayStr = dayFmt.format(cal.getTime());
        // The walk starts six days back and advances one day per step, so the last entry is today.
        // If today is Wednesday, the first entry is the previous Thursday.
        cal.add(Calendar.DAY_OF_MONTH, -6);
        NumberProgression days = new NumberRange(0, 6, 1);
        int size = CollectionUtils.sizeOrDefault(days);
        ArrayList list = new ArrayList<>(size);
        ProgressionIterator iterator = days.iterator();
        while (iterator.hasNext) {
            iterator.nextValue();
            String dateStr = dayFmt.format(cal.getTime());
            String label = dayLabels[cal.get(Calendar.DAY_OF_WEEK) - 1];
            // && binds tighter than ||. Today counts as logged when it is in loggedDates, or when
            // the current state's todayCalories is above 0 at call time.
            boolean logged = loggedDates.contains(dateStr) || ComposeUtilsKt.areEqual(dateStr, todayStr)
                    && ((NutritionState) _uiState.getValue()).todayCalories > 0;
            boolean isToday = ComposeUtilsKt.areEqual(dateStr, todayStr);
            DayStatus day = new DayStatus(label, logged, isToday);
            // The calendar advances only after the day's entry has been built from the current
            // date.
            cal.add(Calendar.DAY_OF_MONTH, 1);
            list.add(day);
        }
        return list;
    }
}
