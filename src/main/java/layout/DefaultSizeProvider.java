/*
 * Size provider that ignores the measure scope and always returns Size.ZERO, whose width and
 * height are both undefined. Every instance holds that same constant, so all instances compare
 * equal and share one hash.
 */
package layout;

import kotlin.jvm.internal.Intrinsics;

import runtime.MeasureScope;

public final class DefaultSizeProvider implements SizeProvider {
    public final  Size defaultSize;

    public DefaultSizeProvider() {
        Size defaultSize = Size.ZERO;
        this.defaultSize = defaultSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof DefaultSizeProvider) && Intrinsics.areEqual(this.defaultSize, ((DefaultSizeProvider) o).defaultSize);
    }

    @Override
    public final  Object getSize( MeasureScope measureScope) {
        return this.defaultSize;
    }

    @Override
    public final int hashCode() {
        return this.defaultSize.hashCode();
    }
}
