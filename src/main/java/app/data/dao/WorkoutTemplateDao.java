/*
 * Gives Kotlin callers suspend-style insert and delete for workout templates. Each method passes a
 * WorkoutTemplateWriter, with kind 0 to insert or 1 to delete, to CoroutinesRoom.execute with the
 * transaction flag set. Execute runs the writer away from the calling thread and resumes the given
 * continuation with its result.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class WorkoutTemplateDao {
    public final  RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteOrUpdateAdapter;

    public WorkoutTemplateDao( RoomDatabase database) {
        this.database = database;
        // Kind 6 selects the workout_templates insert, and kind 4 selects its delete by id.
        this.insertAdapter = new EntityInsertAdapter(this, database, 6);
        this.deleteOrUpdateAdapter = new DeleteOrUpdateAdapter(this, database, 4);
    }

    public Object insert(WorkoutTemplateEntity template, Continuation<? super Long> continuation) {
        // Returns either the suspension marker or the finished result, the new row id, as Kotlin's
        // suspend calling convention expects of a method that takes a Continuation.
        return CoroutinesRoom.execute(database, true, new WorkoutTemplateWriter(this, template, 0), continuation);
    }

    public Object delete(WorkoutTemplateEntity template, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new WorkoutTemplateWriter(this, template, 1), continuation);
    }

}
