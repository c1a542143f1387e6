package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.n0_2;

import java.util.concurrent.Callable;

import database.DbStatement;

/**
 * Marks every completed, unsynced workout as synced in one transaction. Nothing is bound, and a
 * second run matches no rows.
 */
public final class WorkoutSyncCallable implements Callable {
    public final WorkoutDao dao;

    public WorkoutSyncCallable(WorkoutDao workoutDao) {
        this.dao = workoutDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        WorkoutDao workoutDao = this.dao;
        n0_2 syncStatement = workoutDao.workoutSyncStatement;
        RoomDatabase database = workoutDao.database;
        // The statement is acquired before the transaction, so the outer finally releases it even
        // if beginning or executing fails.
        DbStatement statement = syncStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.execute();
                database.setTransactionSuccessful();
                return r7.n_2.a;
            } finally {
                database.endTransaction();
            }
        } finally {
            syncStatement.release(statement);
        }
    }
}
