package app.ui.screens2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.workout2.WorkoutFilter
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import com.galmelio.fitness.ui.screens.HomeViewModel
import com.galmelio.fitness.ui.screens.WorkoutsViewModel
import app.data.dao.WorkoutQueryCallable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Suspend bodies run for flow combinators; [caseIndex] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class CombinedFlowLambda(
    private val target: Any?,
    private val caseIndex: Int
) {
    /**
     * Fixes caseIndex to 2, the single-value transform.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 2)

    /**
     * Dispatches on caseIndex. A bad cast means the input does not match the shape this case
     * expects.
     */
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            0 -> {
                // Five values, in the order HomeDataLoader fills its flow array. Reordering either
                // side breaks these casts.
                val values = value as Array<Any?>
                val viewModel = target as HomeViewModel
                // Null set and calorie totals show as 0. Only the first five personal records are
                // kept.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        thisWeekWorkouts = (values[0] as List<WorkoutEntity>).size,
                        thisWeekSets = (values[1] as Int?) ?: 0,
                        weeklyCaloriesBurned = (values[2] as Int?) ?: 0,
                        todayWorkouts = values[3] as List<WorkoutEntity>,
                        personalRecords = (values[4] as List<PersonalRecordEntity>).take(5)
                    )
                }
                // Unit is emitted only after the state update, so downstream sees completed
                // updates.
                collector.emit(Unit)
            }
            1 -> {
                val filter = value as WorkoutFilter
                val dao = (target as WorkoutsViewModel).repository.workoutDao
                // The query has no bound arguments, so the count is 0.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM workouts ORDER BY timestamp DESC", 0)
                // Re-queries whenever the workouts table changes. A new flow is built for each
                // filter value.
                val workouts = CoroutinesRoom.createFlow(
                    dao.database,
                    false,
                    arrayOf("workouts"),
                    WorkoutQueryCallable(dao, query, 7)
                )
                androidx.compose.material3.m2_2(workouts, 2, filter).collect(collector)
            }
            // Single-value transform; the one-argument constructor always selects this case.
            2 -> collector.emit((target as suspend (Any?) -> Any?).invoke(value))
            3 -> {
                // Three combined values, passed in array order.
                val values = value as Array<Any?>
                val transform = target as suspend (Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2]))
            }
            else -> {
                // Every caseIndex above 3 lands here and expects exactly five values.
                val values = value as Array<Any?>
                val transform = target as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2], values[3], values[4]))
            }
        }
    }
}
