/*
 * Immutable description of one tile in a workout-type grid: its WorkoutType, its icon and its top
 * and bottom gradient colours. Value equality covers all four fields, and toString shows the two
 * colours in hex.
 */
package app.ui.screens2;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.workout2.WorkoutType;
import kotlin.jvm.internal.Intrinsics;
import utils.HashCombineKt;

public final class GridItem {
    public final WorkoutType type;
    public final ImageVector icon;
    /**
     * Gradient colours are stored as raw longs; the getters return them unchanged.
     */
    public final long gradientTop;
    public final long gradientBottom;

    /**
     * Nothing is null-checked here, but hashCode calls type.hashCode() and icon.hashCode(), so
     * both must be non-null for hashing.
     */
    public GridItem(WorkoutType type, ImageVector icon, long gradientTop, long gradientBottom) {
        this.type = type;
        this.icon = icon;
        this.gradientTop = gradientTop;
        this.gradientBottom = gradientBottom;
    }

    public final long getGradientBottom() {
        return this.gradientBottom;
    }

    public final long getGradientTop() {
        return this.gradientTop;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridItem)) {
            return false;
        }
        GridItem gridItem = (GridItem) obj;
        // Colours are packed colour values, compared as longs and printed in hex.
        return this.type == gridItem.type && Intrinsics.areEqual(this.icon, gridItem.icon) && this.gradientTop == gridItem.gradientTop && this.gradientBottom == gridItem.gradientBottom;
    }

    public final int hashCode() {
        // Combines type, icon and gradientTop with multiplier 31, then adds Long.hashCode of
        // gradientBottom.
        int hashLong = HashCombineKt.mixLong(this.gradientTop, (this.icon.hashCode() + (this.type.hashCode() * 31)) * 31, 31);
        long bottom = this.gradientBottom;
        return Long.hashCode(bottom) + hashLong;
    }

    public final String toString() {
        // Long.toHexString prints the bits as unsigned hex, so a negative value shows as sixteen
        // hex digits rather than with a minus sign.
        String top = Long.toHexString(this.gradientTop);
        String bottom = Long.toHexString(this.gradientBottom);
        return "GridItem(type=" + this.type + ", icon=" + this.icon + ", gradientTop=" + top + ", gradientBottom=" + bottom + ")";
    }
}
