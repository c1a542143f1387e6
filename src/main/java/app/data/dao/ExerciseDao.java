/*
 * Groups the Room statements for the exercises table around one database: an insert adapter built
 * with kind 2, delete and update adapters, and a delete-by-workout statement. insertAll hands the
 * whole list to a RoomDaoTask and runs it inside a transaction through CoroutinesRoom, suspending
 * the caller until it finishes.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.galmelio.fitness.data.local.entity.ExerciseEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ExerciseDao {
    public final RoomDatabase database;
    public final ExerciseModificationAdapter exerciseModificationAdapter;
    public final EntityInsertAdapter exerciseInsertAdapter;

    public ExerciseDao(RoomDatabase database) {
        this.database = database;
        this.exerciseInsertAdapter = new EntityInsertAdapter(this, database, 2);
        new ExerciseModificationAdapter(database, 0);
        this.exerciseModificationAdapter = new ExerciseModificationAdapter(database, 1);
        new ExerciseWorkoutStatement(this, database, 0);
    }

    public Object insertAll(List<ExerciseEntity> exercises, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new RoomDaoTask(this, 3, exercises), continuation);
    }
}
