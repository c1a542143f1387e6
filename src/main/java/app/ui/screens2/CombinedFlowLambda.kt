/*
 * Runs one of several suspend flow bodies through a single entry point, chosen by caseIndex. Case
 * 1 builds a Room flow of every workout and passes it on with a filter; the other cases call a
 * stored transform on one, three or five values and emit the result. Each branch casts target to
 * the type it expects, so target and caseIndex must agree.
 */
package app.ui.screens2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.workout2.WorkoutFilter
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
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
     * A one-argument transform always gets case 2, the single-value emit branch.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 2)

    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            1 -> {
                val filter = value as WorkoutFilter
                val dao = (target as WorkoutsViewModel).repository.workoutDao
                // No placeholders, so zero bind arguments; rows come newest first.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM workouts ORDER BY timestamp DESC", 0)
                // Room runs the query again and emits whenever the workouts table changes; false
                // means the query is not run in a transaction.
                val workouts = CoroutinesRoom.createFlow(
                    dao.database,
                    false,
                    arrayOf("workouts"),
                    WorkoutQueryCallable(dao, query, 7)
                )
                androidx.compose.material3.m2_2(workouts, 2, filter).collect(collector)
            }
            2 -> collector.emit((target as suspend (Any?) -> Any?).invoke(value))
            3 -> {
                // The array holds combined values in the order their flows were given; only the
                // first three are read.
                val values = value as Array<Any?>
                val transform = target as suspend (Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2]))
            }
            else -> {
                // Only the first five entries are read, passed in array order.
                val values = value as Array<Any?>
                val transform = target as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2], values[3], values[4]))
            }
        }
    }
}
