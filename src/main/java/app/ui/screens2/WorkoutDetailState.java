/*
 * Immutable state for a workout detail screen: an optional workout entity, its exercises, a
 * display name and a streak count in days. copy derives new instances from a mask, and equals and
 * hashCode cover all four fields.
 */
package app.ui.screens2;

import com.galmelio.fitness.data.local.entity.ExerciseEntity;
import com.galmelio.fitness.data.local.entity.WorkoutEntity;
import utils.HashCombineKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WorkoutDetailState {
    /**
     * Null until a workout is present; equals treats two null workouts as equal, and hashCode
     * counts null as 0.
     */
    public final WorkoutEntity workout;
    public final List<ExerciseEntity> exercises;
    public final String displayName;
    public final int streakDays;

    public WorkoutDetailState(WorkoutEntity workoutEntity, List exercises, String displayName, int streakDays) {
        Intrinsics.checkNotNullParameter(exercises, "exercises");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.workout = workoutEntity;
        this.exercises = exercises;
        this.displayName = displayName;
        this.streakDays = streakDays;
    }

    /**
     * Bits 1, 2, 4 and 8 keep workout, exercises, displayName and streakDays; a clear bit uses the
     * argument. There is no streakDays argument, so leaving bit 8 clear sets the streak to 0.
     * Example: i = 6 replaces workout with the passed entity, keeps exercises and displayName, and
     * sets streakDays to 0.
     */
    public static WorkoutDetailState copy(WorkoutDetailState workoutDetailState, WorkoutEntity workoutEntity, List exercises, String displayName, int i) {
        if ((i & 1) != 0) {
            workoutEntity = workoutDetailState.workout;
        }
        if ((i & 2) != 0) {
            exercises = workoutDetailState.exercises;
        }
        if ((i & 4) != 0) {
            displayName = workoutDetailState.displayName;
        }
        int streakDays = 0;
        if ((i & 8) != 0) {
            streakDays = workoutDetailState.streakDays;
        }
        workoutDetailState.getClass();
        // Rechecks the merged list and name, since a clear bit passes the caller's argument
        // through even when it is null.
        Intrinsics.checkNotNullParameter(exercises, "exercises");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        return new WorkoutDetailState(workoutEntity, exercises, displayName, streakDays);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutDetailState)) {
            return false;
        }
        WorkoutDetailState workoutDetailState = (WorkoutDetailState) obj;
        return Intrinsics.areEqual(this.workout, workoutDetailState.workout) && Intrinsics.areEqual(this.exercises, workoutDetailState.exercises) && Intrinsics.areEqual(this.displayName, workoutDetailState.displayName) && this.streakDays == workoutDetailState.streakDays;
    }

    public final int hashCode() {
        WorkoutEntity workoutEntity = this.workout;
        // Starts from the workout hash (0 when null) times 31, mixes in exercises and displayName,
        // then adds the streak hash.
        return Integer.hashCode(this.streakDays) + HashCombineKt.mixString(this.displayName, HashCombineKt.mixInt(this.exercises.hashCode(), (workoutEntity == null ? 0 : workoutEntity.hashCode()) * 31, 31), 31);
    }

    public final String toString() {
        return "WorkoutDetailState(workout=" + this.workout + ", exercises=" + this.exercises + ", displayName=" + this.displayName + ", streakDays=" + this.streakDays + ")";
    }
}
