/*
 * Immutable per-day summary holding a label, a workout count, calories, minutes and a flag for the
 * current day. It has value equality over all five fields and a matching hash, and it defines no
 * copy helper, so any change means constructing a new instance.
 */
package app.ui.screens2;

import kotlin.jvm.internal.Intrinsics;
import utils.HashUtils;

public final class DayActivity {
    public final String label;
    public final int workouts;
    public final int calories;
    public final int minutes;
    public final boolean isToday;

    public DayActivity(String label, int workouts, int calories, int minutes, boolean isToday) {
        // Only label is checked for null; the counts are stored as given, with no range check.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.workouts = workouts;
        this.calories = calories;
        this.minutes = minutes;
        this.isToday = isToday;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayActivity)) {
            return false;
        }
        DayActivity dayActivity = (DayActivity) obj;
        return Intrinsics.areEqual(this.label, dayActivity.label) && this.workouts == dayActivity.workouts && this.calories == dayActivity.calories && this.minutes == dayActivity.minutes && this.isToday == dayActivity.isToday;
    }

    public final int hashCode() {
        // Folds label, workouts, calories and minutes with multiplier 31, then adds the isToday
        // hash, covering the same fields equals compares.
        return Boolean.hashCode(this.isToday) + HashUtils.hashInt(this.minutes, HashUtils.hashInt(this.calories, HashUtils.hashInt(this.workouts, this.label.hashCode() * 31, 31), 31), 31);
    }

    public final String toString() {
        return "DayActivity(label=" + this.label + ", workouts=" + this.workouts + ", calories=" + this.calories + ", minutes=" + this.minutes + ", isToday=" + this.isToday + ")";
    }
}
