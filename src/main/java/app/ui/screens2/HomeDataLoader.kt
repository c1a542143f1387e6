package app.ui.screens2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galmelio.fitness.ui.screens.HomeViewModel
import app.data.dao.WorkoutQueryCallable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import util.startOfDay
import util.startOfWeek

class HomeDataLoader(
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        androidx.compose.material3.m2_2(
            arrayOfNulls<Flow<*>>(5).apply {
                val repository = viewModel.repository
                this[0] = repository.observeWorkoutsSince(startOfWeek())
                val weekStart = startOfWeek()
                this[1] = repository.observeExercisesForWorkout(weekStart)
                this[2] = repository.observeTotalCaloriesSince(startOfWeek())
                val dayStart = startOfDay(System.currentTimeMillis())
                // 86,400,000 ms is 24 hours, so the range is [midnight, next midnight).
                val dayEnd = startOfDay(System.currentTimeMillis()) + 86400000
                val dao = repository.workoutDao
                // The 2 is the number of ? placeholders bound below.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM workouts WHERE timestamp >= ? AND timestamp < ? ORDER BY timestamp DESC",
                    2
                )
                // SQLite argument positions start at 1, not 0.
                query.bindLong(1, dayStart)
                query.bindLong(2, dayEnd)
                // Re-emits whenever the workouts table changes.
                this[3] = CoroutinesRoom.createFlow(
                    dao.database,
                    false,
                    arrayOf("workouts"),
                    WorkoutQueryCallable(dao, query, 1)
                )
                this[4] = repository.observePersonalRecords()
            },
            1,
            viewModel
        ).collect()
    }
}
