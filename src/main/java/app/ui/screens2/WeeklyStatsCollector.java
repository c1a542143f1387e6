/*
 * Turns an emitted list of workouts into seven DayActivity entries, one per calendar day starting
 * at weekStartMillis, and writes them into the ProgressViewModel's uiState. Each day's workouts
 * are filtered, counted and summed for calories and duration. Each day is labelled by weekday and
 * flagged if it falls on today.
 */
package app.ui.screens2;

import com.galmelio.fitness.data.local.entity.WorkoutEntity;
import com.galmelio.fitness.ui.screens.ProgressViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// Collects the workout list and builds per-day activity for the week starting at weekStartMillis.
public final class WeeklyStatsCollector implements p8.h_2 {
    public final long weekStartMillis;
    public final ProgressViewModel viewModel;

    public WeeklyStatsCollector(long weekStartMillis, ProgressViewModel viewModel) {
        this.weekStartMillis = weekStartMillis;
        this.viewModel = viewModel;
    }

    public final Object emit(Object obj, v7.e_2 continuation) {
        List<com.galmelio.fitness.data.local.entity.WorkoutEntity> workouts = (List<com.galmelio.fitness.data.local.entity.WorkoutEntity>) obj;
        String[] dayNames = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        Calendar today = Calendar.getInstance();
        int todayDayOfYear = today.get(Calendar.DAY_OF_YEAR);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(weekStartMillis);
        List<DayActivity> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Days are half-open ranges [startOfDay, endOfDay), so a workout exactly at the next
            // boundary counts for the next day. Adding one calendar day rather than a fixed
            // millisecond count keeps boundaries at the same local time of day across
            // daylight-saving changes.
            long startOfDay = cal.getTimeInMillis();
            cal.add(Calendar.DAY_OF_MONTH, 1);
            long endOfDay = cal.getTimeInMillis();
            List<com.galmelio.fitness.data.local.entity.WorkoutEntity> dayWorkouts = new ArrayList<>();
            // The full list is scanned once per day, so each workout is checked seven times and
            // lands in at most one day.
            for (com.galmelio.fitness.data.local.entity.WorkoutEntity w : workouts) {
                long time = w.timestamp;
                if (time >= startOfDay && time < endOfDay) {
                    dayWorkouts.add(w);
                }
            }
            Calendar dayCal = Calendar.getInstance();
            dayCal.setTimeInMillis(startOfDay);
            int dow = dayCal.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
            // dayNames. A week starting on a Monday yields Mon first and Sun last.
            String day = dayNames[dow - 1];
            int workoutCount = dayWorkouts.size();
            // Calories and durations are summed as int, so a day with no workouts gives 0 for
            // both.
            int calories = 0;
            for (com.galmelio.fitness.data.local.entity.WorkoutEntity w : dayWorkouts) {
                calories += w.calories;
            }
            int duration = 0;
            for (com.galmelio.fitness.data.local.entity.WorkoutEntity w : dayWorkouts) {
                duration += w.duration;
            }
            // The day of year and the year are both compared, so the same date in another year is
            // not today.
            boolean isToday = dayCal.get(Calendar.DAY_OF_YEAR) == todayDayOfYear && dayCal.get(Calendar.YEAR) == today.get(Calendar.YEAR);
            days.add(new DayActivity(day, workoutCount, calories, duration, isToday));
        }
        // Store the week's activity in the view model's state
        p8.y0_2 flow = viewModel.uiState;
        Object oldValue;
        ProgressState oldState;
        do {
            // Each pass rereads the current value and copies from it, repeating until flow.i
            // returns true.
            oldValue = flow.getValue();
            oldState = (ProgressState) oldValue;
        } while (!flow.i(oldValue, ProgressState.copy(oldState, 0, 0, 0, 0, null, null, days, 63)));
        return r7.n_2.a;
    }
}
