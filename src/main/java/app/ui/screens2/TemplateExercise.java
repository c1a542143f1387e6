/*
 * Immutable exercise entry for a workout template, with a name, a muscle group, set and rep counts
 * and a flag marking time-based exercises. Instances compare by value over all five fields and
 * have a matching hash.
 */
package app.ui.screens2;

import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

public final class TemplateExercise {
    public final String name;
    public final String muscleGroup;
    public final int sets;
    public final int reps;
    public final boolean isTimeBased;

    /**
     * name and muscleGroup must be non-null; sets and reps are stored without range checks.
     */
    public TemplateExercise(String name, String muscleGroup, int sets, int reps, boolean isTimeBased) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(muscleGroup, "muscleGroup");
        this.name = name;
        this.muscleGroup = muscleGroup;
        this.sets = sets;
        this.reps = reps;
        this.isTimeBased = isTimeBased;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateExercise)) {
            return false;
        }
        TemplateExercise templateExercise = (TemplateExercise) obj;
        return Intrinsics.areEqual(this.name, templateExercise.name) && Intrinsics.areEqual(this.muscleGroup, templateExercise.muscleGroup) && this.sets == templateExercise.sets && this.reps == templateExercise.reps && this.isTimeBased == templateExercise.isTimeBased;
    }

    public final int hashCode() {
        // Starts from name.hashCode() * 31, mixes in muscleGroup, sets and reps with multiplier
        // 31, then adds the isTimeBased hash.
        return Boolean.hashCode(this.isTimeBased) + HashCombineKt.mixInt(this.reps, HashCombineKt.mixInt(this.sets, HashCombineKt.mixString(this.muscleGroup, this.name.hashCode() * 31, 31), 31), 31);
    }

    public final String toString() {
        return "TemplateExercise(name=" + this.name + ", muscleGroup=" + this.muscleGroup + ", sets=" + this.sets + ", reps=" + this.reps + ", isTimeBased=" + this.isTimeBased + ")";
    }
}
