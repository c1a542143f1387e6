/*
 * Wraps one workout write in a transaction of its own on the DAO's database. Kind 0 uses the DAO's
 * insert adapter; any other kind uses its modification adapter. Both branches share the same
 * begin, mark-successful and end sequence.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import com.galmelio.fitness.data.local.entity.WorkoutEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one workout write inside a transaction. Kind 0 inserts and returns the new row id, and any
 * other kind updates and returns Unit.
 */
public final class WorkoutWriter implements Callable {
    public final int kind;
    public final WorkoutDao dao;
    public final WorkoutEntity workout;

    public WorkoutWriter(WorkoutDao workoutDao, WorkoutEntity workoutEntity, int kind) {
        this.kind = kind;
        this.dao = workoutDao;
        this.workout = workoutEntity;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        WorkoutEntity workoutEntity = this.workout;
        WorkoutDao workoutDao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase database = workoutDao.database;
                database.beginTransaction();
                try {
                    // The adapter's id comes back boxed as a Long, which fits call's Object result
                    // unchanged.
                    Long insertAndReturnId = workoutDao.workoutInsertAdapter.insertAndReturnId(workoutEntity);
                    // The transaction is marked successful only after the write returns. If the
                    // write throws, endTransaction in finally rolls it back.
                    database.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    database.endTransaction();
                }
            // Every kind other than 0, negative values included, takes the update path.
            default:
                RoomDatabase updateDatabase = workoutDao.database;
                updateDatabase.beginTransaction();
                try {
                    // Any count that handle returns is dropped, so the update branch yields Unit
                    // whether or not a row changed.
                    workoutDao.workoutModificationAdapter.handle(workoutEntity);
                    updateDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The finally block runs after the return value is computed but before it
                    // reaches the caller. The Unit here, and the id above, are therefore delivered
                    // only once endTransaction has committed or rolled back.
                    updateDatabase.endTransaction();
                }
        }
    }
}
