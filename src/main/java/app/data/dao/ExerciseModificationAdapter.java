/*
 * Deletes or updates single exercise rows by id for Room. Kind 0 produces a DELETE and binds only
 * the id; any other kind produces UPDATE OR ABORT over all eleven columns, plus the id again for
 * the WHERE clause. bind casts the object and passes it to bindEntity, which makes the same kind
 * check, so createQuery and bindEntity must change together to keep the placeholder counts equal.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.galmelio.fitness.data.local.entity.ExerciseEntity;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExerciseModificationAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public ExerciseModificationAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    /**
     * For an update, positions 1 to 11 follow the SET list in createQuery and position 12 is the
     * WHERE id; a delete needs only position 1.
     */
    public final void bindEntity(SupportSQLiteStatement statement, ExerciseEntity exerciseEntity) {
        if (this.kind != 0) {
            statement.bindLong(1, exerciseEntity.id);
            statement.bindLong(2, exerciseEntity.workoutId);
            statement.bindString(3, exerciseEntity.name);
            statement.bindString(4, exerciseEntity.muscleGroup);
            statement.bindLong(5, exerciseEntity.sets);
            statement.bindLong(6, exerciseEntity.reps);
            statement.bindDouble(7, exerciseEntity.weightKg);
            statement.bindLong(8, exerciseEntity.durationSeconds);
            statement.bindLong(9, exerciseEntity.restSeconds);
            statement.bindLong(10, exerciseEntity.orderIndex);
            // isCompleted is stored as 1 or 0 because SQLite has no boolean type.
            statement.bindLong(11, exerciseEntity.isCompleted ? 1L : 0L);
            statement.bindLong(12, exerciseEntity.id);
            return;
        }
        statement.bindLong(1, exerciseEntity.id);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ExerciseEntity exerciseEntity = (ExerciseEntity) obj;
        // Both branches call bindEntity, and the choice between the DELETE and UPDATE layouts is
        // made inside it from kind.
        switch (this.kind) {
            case 0:
                bindEntity(statement, exerciseEntity);
                break;
            default:
                bindEntity(statement, exerciseEntity);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `exercises` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `exercises` SET `id` = ?,`workoutId` = ?,`name` = ?,`muscleGroup` = ?,`sets` = ?,`reps` = ?,`weightKg` = ?,`durationSeconds` = ?,`restSeconds` = ?,`orderIndex` = ?,`isCompleted` = ? WHERE `id` = ?";
        }
    }
}
