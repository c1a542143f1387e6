/*
 * Holds the suspended state of SyncManager.syncWorkouts between suspension points. Its fields keep
 * the collection, iterator and workout in progress. Each resume stores the result and calls
 * syncWorkouts again with this object.
 */
package app.sync

import com.galmelio.fitness.data.local.entity.WorkoutEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WorkoutSyncContinuation(
    private val owner: SyncManager,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var entities: Any? = null
    var iterator: Iterator<*>? = null
    var element: Any? = null
    var collection: Collection<*>? = null
    var workout: WorkoutEntity? = null
    var current: Any? = null
    var source: SyncManager? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label and keeps its lower bits before re-entering syncWorkouts with
        // the stored result.
        this.label = this.label or Int.MIN_VALUE
        return owner.syncWorkouts(this)
    }
}
