/*
 * Immutable per-day marker with a label and flags for whether the day was logged and whether it is
 * today, compared by value over all three fields.
 */
package app.ui.screens2;

import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

public final class DayStatus {
    public final String label;
    public final boolean logged;
    public final boolean isToday;

    public DayStatus(String label, boolean logged, boolean isToday) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.logged = logged;
        this.isToday = isToday;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayStatus)) {
            return false;
        }
        DayStatus dayStatus = (DayStatus) obj;
        return Intrinsics.areEqual(this.label, dayStatus.label) && this.logged == dayStatus.logged && this.isToday == dayStatus.isToday;
    }

    public final int hashCode() {
        // Mixes logged into label.hashCode() * 31, then adds the isToday hash, so the hash matches
        // the fields equals compares.
        return Boolean.hashCode(this.isToday) + HashCombineKt.mixBoolean(this.logged, this.label.hashCode() * 31, 31);
    }

    public final String toString() {
        return "DayStatus(label=" + this.label + ", logged=" + this.logged + ", isToday=" + this.isToday + ")";
    }
}
