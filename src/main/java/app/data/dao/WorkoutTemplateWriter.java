/*
 * Wraps one write of a workout template in a Callable, so the caller chooses when and on which
 * thread it runs. Kind 0 inserts the template and returns the new row id. Any other kind passes
 * the template to the DAO's delete-or-update adapter and returns Unit. Each write runs in its own
 * transaction, which is marked successful only after the write returns. endTransaction in finally
 * then commits it, or rolls it back if the write threw.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WorkoutTemplateWriter implements Callable {
    public final int kind;
    public final  WorkoutTemplateEntity template;
    public final  WorkoutTemplateDao dao;

    public WorkoutTemplateWriter( WorkoutTemplateDao dao,  WorkoutTemplateEntity template, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.template = template;
    }

    @Override
    public final  Object call() {
        int i = this.kind;
        WorkoutTemplateEntity workoutTemplateEntity = this.template;
        WorkoutTemplateDao dao = this.dao;
        switch (i) {
            case 0:
                RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    Long id = dao.insertAdapter.insertAndReturnId(workoutTemplateEntity);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database2 = dao.database;
                database2.beginTransaction();
                try {
                    dao.deleteOrUpdateAdapter.handle(workoutTemplateEntity);
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
