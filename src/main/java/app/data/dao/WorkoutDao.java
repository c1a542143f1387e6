package app.data.dao;

import androidx.room.RoomDatabase;

public final class WorkoutDao {
    public final ExerciseWorkoutStatement workoutSyncStatement;
    public final RoomDatabase database;
    public final EntityInsertAdapter workoutInsertAdapter;
    public final WorkoutModificationAdapter workoutModificationAdapter;

    public WorkoutDao(RoomDatabase database) {
        this.database = database;
        this.workoutInsertAdapter = new EntityInsertAdapter(this, database, 5);
        new WorkoutModificationAdapter(database, 0);
        // Kind 1 is the update that WorkoutInsertCallable runs for its non-insert kind.
        this.workoutModificationAdapter = new WorkoutModificationAdapter(database, 1);
        // Kind 1 of ExerciseWorkoutStatement is the workout sync update, and kind 0 deletes
        // exercises instead.
        this.workoutSyncStatement = new ExerciseWorkoutStatement(this, database, 1);
    }
}
