/*
 * Turns five live data sources into progress updates by combining them and handing each set of
 * latest values to ProgressStateUpdater. Two sources are Room flows over the workouts and
 * body_metrics tables, so they re-emit when those tables change. The other three come from the
 * repository. The duration and calorie totals both start at the beginning of the current month.
 */
package app.ui.screens2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galmelio.fitness.ui.screens.ProgressViewModel
import daos.BodyMetricQueryCallable
import app.data.dao.WorkoutQueryCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import java.util.Calendar

class ProgressStateLoader(private val viewModel: ProgressViewModel) {

    /**
     * Suspends for as long as the combined flow keeps emitting.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing reaches the updater until each source has emitted once; after that, any new
        // value re-runs it with the others' latest values. The month start is local midnight on
        // day 1 (15 March 14:30 gives 1 March 00:00) and is computed once per call.
        combine(
            CoroutinesRoom.createFlow(viewModel.repository.workoutQueries.database, false, arrayOf("workouts"), WorkoutQueryCallable(viewModel.repository.workoutQueries, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM workouts WHERE isCompleted = 1", 0), 3)),
            viewModel.repository.observeTotalDurationSince(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis),
            viewModel.repository.observeTotalCaloriesSince(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis),
            CoroutinesRoom.createFlow(viewModel.repository.bodyMetricQueries.database, false, arrayOf("body_metrics"), BodyMetricQueryCallable(viewModel.repository.bodyMetricQueries, 0, RoomSQLiteQuery.acquire("SELECT * FROM body_metrics ORDER BY timestamp DESC", 0))),
            viewModel.repository.observePersonalRecords(),
            ProgressStateUpdater(viewModel, null) as suspend (Any?, Any?, Any?, Any?, Any?) -> Unit
        ).collect()
    }
}
