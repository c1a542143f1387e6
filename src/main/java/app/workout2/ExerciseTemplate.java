/*
 * Immutable value holding an exercise's name, muscle group, workout type, default sets and reps
 * and a time-based flag, with equality, hashing and a text form all built from those six fields.
 */
package app.workout2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Template for a predefined exercise with default values.
 */
public final class ExerciseTemplate {

    public final String name;
    public final MuscleGroup muscleGroup;
    public final WorkoutType workoutType;
    public final int defaultSets;
    public final int defaultReps;
    public final boolean isTimeBased;

    public ExerciseTemplate(
            String name,
            MuscleGroup muscleGroup,
            WorkoutType workoutType,
            int defaultSets,
            int defaultReps,
            boolean isTimeBased) {

        this.name = name;
        this.muscleGroup = muscleGroup;
        this.workoutType = workoutType;
        this.defaultSets = defaultSets;
        this.defaultReps = defaultReps;
        this.isTimeBased = isTimeBased;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExerciseTemplate)) return false;

        ExerciseTemplate other = (ExerciseTemplate) o;
        // Names are compared with Intrinsics.areEqual, which tolerates null; muscle group and
        // workout type are compared by reference with ==.
        return Intrinsics.areEqual(name, other.name)
                && muscleGroup == other.muscleGroup
                && workoutType == other.workoutType
                && defaultSets == other.defaultSets
                && defaultReps == other.defaultReps
                && isTimeBased == other.isTimeBased;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode on name, muscleGroup and workoutType directly, so a
        // null in any of them throws NullPointerException here.
        int result = name.hashCode();
        result = 31 * result + muscleGroup.hashCode();
        result = 31 * result + workoutType.hashCode();
        // This regrouped 31-multiplier chain gives the usual result; e.g. from a running result of
        // 1 with 3 sets, 10 reps and isTimeBased false: (31 + 3) * 31 = 1054, (1054 + 10) * 31 =
        // 32984, plus 1237 = 34221.
        result = (31 * result + defaultSets) * 31;
        result = (result + defaultReps) * 31;
        result = result + Boolean.hashCode(isTimeBased);
        return result;
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order, and a null name prints as null.
        return "ExerciseTemplate(name=" + name + ", muscleGroup=" + muscleGroup + ", workoutType=" + workoutType + ", defaultSets=" + defaultSets + ", defaultReps=" + defaultReps + ", isTimeBased=" + isTimeBased + ")";
    }
}
