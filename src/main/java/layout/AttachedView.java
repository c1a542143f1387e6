/*
 * Pairs a view with an attached flag as a value object. Two instances are equal when their views
 * are equal and their flags match, and hashCode combines the same two fields so equal instances
 * hash alike.
 */
package layout;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AttachedView implements ViewSource {
    public final  View view;
    public final boolean attached;

    public AttachedView( View view, boolean attached) {
        this.view = view;
        this.attached = attached;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof AttachedView) && Intrinsics.areEqual(this.view, ((AttachedView) o).view) && this.attached == ((AttachedView) o).attached;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.attached) + (this.view.hashCode() * 31);
    }
}
