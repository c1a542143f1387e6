/*
 * Holds one reusable Room statement that takes no entity. Kind 0 deletes every exercise of a
 * workout, with the workout id bound by the caller at position 1, and any other kind marks
 * completed but unsynced workouts as synced.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ExerciseWorkoutStatement extends SharedSQLiteStatement {
    public final int kind;
    public final Object owner;

    public ExerciseWorkoutStatement(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // Any non-zero kind, not only 1, gets the sync update.
        switch (this.kind) {
            case 0:
                return "DELETE FROM exercises WHERE workoutId = ?";
            default:
                return "UPDATE workouts SET isSynced = 1 WHERE isCompleted = 1 AND isSynced = 0";
        }
    }
}
