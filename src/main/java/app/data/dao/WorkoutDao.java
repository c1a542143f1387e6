/*
 * Gives coroutine access to the workouts table through Room. insert and update each wrap the
 * entity in a WorkoutWriter of kind 0 or 1 and run it inside a transaction through CoroutinesRoom,
 * suspending the caller until it ends. countCompleted returns a Flow that re-counts completed
 * workouts whenever the workouts table changes. The shared sync statement held here is the one
 * WorkoutSyncCallable executes to mark completed workouts as synced.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.galmelio.fitness.data.local.entity.WorkoutEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class WorkoutDao {
    /**
     * Built with kind 1, so it holds the sync UPDATE rather than the exercise delete.
     */
    public final ExerciseWorkoutStatement workoutSyncStatement;
    public final RoomDatabase database;
    public final EntityInsertAdapter workoutInsertAdapter;
    public final WorkoutModificationAdapter workoutModificationAdapter;

    public WorkoutDao(RoomDatabase database) {
        this.database = database;
        this.workoutInsertAdapter = new EntityInsertAdapter(this, database, 5);
        // Kind 0 is the delete-by-id adapter.
        new WorkoutModificationAdapter(database, 0);
        // Kind 1 is the update that WorkoutWriter runs for its non-insert kind.
        this.workoutModificationAdapter = new WorkoutModificationAdapter(database, 1);
        this.workoutSyncStatement = new ExerciseWorkoutStatement(this, database, 1);
    }

    /** Stores a new workout (id 0) or replaces one, and returns its id. */
    public Object insert(WorkoutEntity workout, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new WorkoutWriter(this, workout, 0), continuation);
    }

    public Object update(WorkoutEntity workout, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new WorkoutWriter(this, workout, 1), continuation);
    }

    public Flow<Integer> countCompleted() {
        // It takes zero arguments because the query has no placeholders, and COUNT(*) yields 0
        // rather than no row when nothing matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM workouts WHERE isCompleted = 1", 0);
        // Every write to workouts, including the sync update, causes a fresh count to be emitted.
        return CoroutinesRoom.createFlow(database, false, new String[]{"workouts"}, new WorkoutQueryCallable(this, query, 3));
    }
}
