package app.ui.screens2;

import vector.ImageVector;
import app.workout2.WorkoutType;
import app.compose.utils.ComposeUtilsKt;
import utils.HashUtils;
import graphics.Color2;

/**
 * Neither type nor icon is null-checked here, yet hashCode dereferences both. Both must be
 * non-null before the item is hashed.
 */
public final class GridItem {
    public final WorkoutType type;
    public final ImageVector icon;
    public final long gradientTop;
    public final long gradientBottom;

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
        // Colours are compared through Color2.equalsImpl and printed through Color2.toStringImpl,
        // not as plain longs.
        return this.type == gridItem.type && ComposeUtilsKt.equalsNullSafe(this.icon, gridItem.icon) && Color2.equalsImpl(this.gradientTop, gridItem.gradientTop) && Color2.equalsImpl(this.gradientBottom, gridItem.gradientBottom);
    }

    public final int hashCode() {
        int hashLong = HashUtils.hashLong(this.gradientTop, (this.icon.hashCode() + (this.type.hashCode() * 31)) * 31, 31);
        long bottom = this.gradientBottom;
        int classInit = Color2.$r8$clinit;
        // gradientBottom is hashed as its raw long value.
        return Long.hashCode(bottom) + hashLong;
    }

    public final String toString() {
        String top = Color2.toStringImpl(this.gradientTop);
        String bottom = Color2.toStringImpl(this.gradientBottom);
        return "GridItem(type=" + this.type + ", icon=" + this.icon + ", gradientTop=" + top + ", gradientBottom=" + bottom + ")";
    }
}
