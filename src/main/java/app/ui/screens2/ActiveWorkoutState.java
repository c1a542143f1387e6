/*
 * Holds an immutable snapshot of a running workout session: name and type, the exercise list with
 * a pointer to the current one, three timer values with their running flags, finish and sync
 * status, and a flag for a completed rest. Changes are made by building a new instance, usually
 * through copy$default, which keeps any field whose mask bit is set and takes the passed value
 * otherwise. equals, hashCode and toString each cover all thirteen fields, so two snapshots with
 * identical values compare equal.
 */
package app.ui.screens2;

import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

import com.galmelio.fitness.data.local.entity.ExerciseEntity;

import java.util.List;

public final class ActiveWorkoutState {
    public final String workoutName;
    public final String workoutType;
    public final List<ExerciseEntity> exercises;
    /**
     * Index into exercises; no range is enforced here, so readers must check it against
     * exercises.size() before using it.
     */
    public final int currentExerciseIndex;
    public final int elapsedSeconds;
    public final int restSeconds;
    public final boolean isTimerRunning;
    public final int exerciseTimerSeconds;
    public final boolean isExerciseTimerRunning;
    public final boolean isFinished;
    public final boolean syncedToApi;
    /**
     * The only nullable field; null means no sync error is recorded, and equals and hashCode treat
     * null as a value of its own that hashes to 0.
     */
    public final String syncError;
    public final boolean restTimerDone;

    /**
     * Rejects a null workoutName, workoutType or exercises with an exception from Intrinsics; only
     * syncError may be null.
     */
    public ActiveWorkoutState(String workoutName, String workoutType, List exercises, int currentExerciseIndex, int elapsedSeconds, int restSeconds, boolean isTimerRunning, int exerciseTimerSeconds, boolean isExerciseTimerRunning, boolean isFinished, boolean syncedToApi, String syncError, boolean restTimerDone) {
        Intrinsics.checkNotNullParameter(workoutName, "workoutName");
        Intrinsics.checkNotNullParameter(workoutType, "workoutType");
        Intrinsics.checkNotNullParameter(exercises, "exercises");
        this.workoutName = workoutName;
        this.workoutType = workoutType;
        this.exercises = exercises;
        this.currentExerciseIndex = currentExerciseIndex;
        this.elapsedSeconds = elapsedSeconds;
        this.restSeconds = restSeconds;
        this.isTimerRunning = isTimerRunning;
        this.exerciseTimerSeconds = exerciseTimerSeconds;
        this.isExerciseTimerRunning = isExerciseTimerRunning;
        this.isFinished = isFinished;
        this.syncedToApi = syncedToApi;
        this.syncError = syncError;
        this.restTimerDone = restTimerDone;
    }

    // Unmasked syncedToApi and syncError fall back to false and null.
    public static ActiveWorkoutState copy$default(ActiveWorkoutState activeWorkoutState, String workoutName, String workoutType, List exercises, int currentExerciseIndex, int elapsedSeconds, int restSeconds, boolean isTimerRunning, int exerciseTimerSeconds, boolean isExerciseTimerRunning, boolean isFinished, boolean restTimerDone, int mask) {
        // Each mask bit selects one field in declaration order, from 1 for workoutName up to 4096
        // for restTimerDone; a set bit keeps the old value and a clear bit takes the argument.
        // Example: mask 8191 minus 16 = 8175 keeps every field except elapsedSeconds, which
        // becomes the passed value.
        String newWorkoutName = (mask & 1) != 0 ? activeWorkoutState.workoutName : workoutName;
        String newWorkoutType = (mask & 2) != 0 ? activeWorkoutState.workoutType : workoutType;
        List newExercises = (mask & 4) != 0 ? activeWorkoutState.exercises : exercises;
        int newCurrentExerciseIndex = (mask & 8) != 0 ? activeWorkoutState.currentExerciseIndex : currentExerciseIndex;
        int newElapsedSeconds = (mask & 16) != 0 ? activeWorkoutState.elapsedSeconds : elapsedSeconds;
        int newRestSeconds = (mask & 32) != 0 ? activeWorkoutState.restSeconds : restSeconds;
        boolean newIsTimerRunning = (mask & 64) != 0 ? activeWorkoutState.isTimerRunning : isTimerRunning;
        int newExerciseTimerSeconds = (mask & 128) != 0 ? activeWorkoutState.exerciseTimerSeconds : exerciseTimerSeconds;
        boolean newIsExerciseTimerRunning = (mask & 256) != 0 ? activeWorkoutState.isExerciseTimerRunning : isExerciseTimerRunning;
        boolean newIsFinished = (mask & 512) != 0 ? activeWorkoutState.isFinished : isFinished;
        // There is no argument for these two fields, so a caller that wants to carry sync state
        // across a copy must set bits 1024 and 2048.
        boolean newSyncedToApi = (mask & 1024) != 0 ? activeWorkoutState.syncedToApi : false;
        String newSyncError = (mask & 2048) != 0 ? activeWorkoutState.syncError : null;
        boolean newRestTimerDone = (mask & 4096) != 0 ? activeWorkoutState.restTimerDone : restTimerDone;
        // Dereferences the source state, so a null state fails here even when no mask bit caused
        // an earlier read.
        activeWorkoutState.getClass();
        // Checks the merged values, because a clear bit lets a caller-supplied null reach the
        // constructor.
        Intrinsics.checkNotNullParameter(newWorkoutName, "workoutName");
        Intrinsics.checkNotNullParameter(newWorkoutType, "workoutType");
        Intrinsics.checkNotNullParameter(newExercises, "exercises");
        return new ActiveWorkoutState(newWorkoutName, newWorkoutType, newExercises, newCurrentExerciseIndex, newElapsedSeconds, newRestSeconds, newIsTimerRunning, newExerciseTimerSeconds, newIsExerciseTimerRunning, newIsFinished, newSyncedToApi, newSyncError, newRestTimerDone);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveWorkoutState)) {
            return false;
        }
        ActiveWorkoutState activeWorkoutState = (ActiveWorkoutState) obj;
        return Intrinsics.areEqual(this.workoutName, activeWorkoutState.workoutName) && Intrinsics.areEqual(this.workoutType, activeWorkoutState.workoutType) && Intrinsics.areEqual(this.exercises, activeWorkoutState.exercises) && this.currentExerciseIndex == activeWorkoutState.currentExerciseIndex && this.elapsedSeconds == activeWorkoutState.elapsedSeconds && this.restSeconds == activeWorkoutState.restSeconds && this.isTimerRunning == activeWorkoutState.isTimerRunning && this.exerciseTimerSeconds == activeWorkoutState.exerciseTimerSeconds && this.isExerciseTimerRunning == activeWorkoutState.isExerciseTimerRunning && this.isFinished == activeWorkoutState.isFinished && this.syncedToApi == activeWorkoutState.syncedToApi && Intrinsics.areEqual(this.syncError, activeWorkoutState.syncError) && this.restTimerDone == activeWorkoutState.restTimerDone;
    }

    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 at each step
        // and starting from workoutName.hashCode() * 31; syncError adds 0 when null, and
        // restTimerDone is added last. Every field that equals compares takes part, so equal
        // snapshots always hash alike.
        int hashBoolean = HashCombineKt.mixBoolean(this.syncedToApi, HashCombineKt.mixBoolean(this.isFinished, HashCombineKt.mixBoolean(this.isExerciseTimerRunning, HashCombineKt.mixInt(this.exerciseTimerSeconds, HashCombineKt.mixBoolean(this.isTimerRunning, HashCombineKt.mixInt(this.restSeconds, HashCombineKt.mixInt(this.elapsedSeconds, HashCombineKt.mixInt(this.currentExerciseIndex, HashCombineKt.mixInt(this.exercises.hashCode(), HashCombineKt.mixString(this.workoutType, this.workoutName.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
        String str = this.syncError;
        return Boolean.hashCode(this.restTimerDone) + ((hashBoolean + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        return "ActiveWorkoutState(workoutName=" + this.workoutName + ", workoutType=" + this.workoutType + ", exercises=" + this.exercises
                + ", currentExerciseIndex=" + this.currentExerciseIndex + ", elapsedSeconds=" + this.elapsedSeconds + ", restSeconds=" + this.restSeconds + ", isTimerRunning="
                + this.isTimerRunning + ", exerciseTimerSeconds=" + this.exerciseTimerSeconds + ", isExerciseTimerRunning=" + this.isExerciseTimerRunning + ", isFinished=" + this.isFinished
                + ", syncedToApi=" + this.syncedToApi + ", syncError=" + this.syncError + ", restTimerDone=" + this.restTimerDone + ")";
    }
}
