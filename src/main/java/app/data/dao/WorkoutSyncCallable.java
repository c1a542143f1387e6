/*
 * Marks every completed but unsynced workout as synced by running the WorkoutDao's shared sync
 * statement once inside a transaction, then returns Unit. The statement is acquired before the
 * transaction and released in the outer finally, after endTransaction, so it is handed back for
 * reuse whether the update succeeds or throws.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkoutSyncCallable implements Callable {
    public final WorkoutDao dao;

    public WorkoutSyncCallable(WorkoutDao workoutDao) {
        this.dao = workoutDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        WorkoutDao workoutDao = this.dao;
        SharedSQLiteStatement syncStatement = workoutDao.workoutSyncStatement;
        RoomDatabase database = workoutDao.database;
        SupportSQLiteStatement statement = syncStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.execute();
                // This line is reached only if execute did not throw; without it, endTransaction
                // rolls the update back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            syncStatement.release(statement);
        }
    }
}
