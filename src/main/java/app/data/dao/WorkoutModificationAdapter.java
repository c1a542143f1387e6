/*
 * Deletes or updates workout rows by id for Room. Kind 0 gives a DELETE that binds only the id;
 * any other kind gives UPDATE OR ABORT across all nine columns, with the id repeated for the WHERE
 * clause. bind casts the object to WorkoutEntity and forwards it to bindEntity, which tests kind
 * again, so the placeholder counts in createQuery and bindEntity must stay in step.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.galmelio.fitness.data.local.entity.WorkoutEntity;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkoutModificationAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public WorkoutModificationAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    /**
     * For an update, positions 1 to 9 fill the SET list and position 10 is the WHERE id, so id 5
     * binds 5 at both 1 and 10 and the row keeps its key.
     */
    public final void bindEntity(SupportSQLiteStatement statement, WorkoutEntity workoutEntity) {
        if (this.kind != 0) {
            statement.bindLong(1, workoutEntity.id);
            statement.bindString(2, workoutEntity.name);
            statement.bindString(3, workoutEntity.type);
            statement.bindLong(4, workoutEntity.durationMinutes);
            statement.bindLong(5, workoutEntity.caloriesBurned);
            statement.bindString(6, workoutEntity.notes);
            statement.bindLong(7, workoutEntity.timestamp);
            statement.bindLong(8, workoutEntity.isCompleted ? 1L : 0L);
            // isSynced is written from the entity, so an update can set a synced workout back to
            // unsynced.
            statement.bindLong(9, workoutEntity.isSynced ? 1L : 0L);
            statement.bindLong(10, workoutEntity.id);
            return;
        }
        statement.bindLong(1, workoutEntity.id);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        WorkoutEntity workoutEntity = (WorkoutEntity) obj;
        // Both cases call bindEntity, and the delete-or-update layout is chosen inside it.
        switch (this.kind) {
            case 0:
                bindEntity(statement, workoutEntity);
                break;
            default:
                bindEntity(statement, workoutEntity);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `workouts` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `workouts` SET `id` = ?,`name` = ?,`type` = ?,`durationMinutes` = ?,`caloriesBurned` = ?,`notes` = ?,`timestamp` = ?,`isCompleted` = ?,`isSynced` = ? WHERE `id` = ?";
        }
    }
}
