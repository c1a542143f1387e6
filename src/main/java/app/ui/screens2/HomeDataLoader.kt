package app.ui.screens2

import android.text.format.DateUtils
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galmelio.fitness.ui.screens.HomeViewModel
import app.data.dao.WorkoutQueryCallable
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import util.startOfDay
import util.startOfWeek

@Suppress("UNCHECKED_CAST")
class HomeDataLoader(
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        combine(
            arrayOfNulls<Flow<*>>(5).apply {
                val repository = viewModel.workoutRepository
                this[0] = repository.observeWorkoutsSince(startOfWeek())
                val weekStart = startOfWeek()
                this[1] = repository.observeTotalDurationSince(weekStart)
                this[2] = repository.observeTotalCaloriesSince(startOfWeek())
                val dayStart = startOfDay(System.currentTimeMillis())
                // A day after midnight, so the range is [midnight, next midnight).
                val dayEnd = startOfDay(System.currentTimeMillis()) + DateUtils.DAY_IN_MILLIS
                val dao = repository.workoutQueries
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
            }.map { it as Flow<Any?> }
        ) { values ->
            // Five values, in the order the flow array above is filled. Reordering either
            // side breaks these casts.
            // Null minute and calorie totals show as 0. Only the first five personal records are
            // kept.
            viewModel._uiState.update { state ->
                // Mask 898 keeps the name, the challenges and the steps; isLoading becomes false.
                HomeUiState.copy(
                    state,
                    null,
                    (values[0] as List<WorkoutEntity>).size,
                    (values[1] as Int?) ?: 0,
                    (values[2] as Int?) ?: 0,
                    values[3] as List<WorkoutEntity>,
                    (values[4] as List<PersonalRecordEntity>).take(5),
                    null, null, 0, 898
                )
            }
        }.collect()
    }
}
