/*
 * A width and height pair of Dimension values with value equality. ZERO uses the undefined
 * dimension on both sides. hashCode multiplies the width hash by 31 and adds the height hash,
 * which matches equals comparing both fields. toString prints, for example, Size(width=2400,
 * height=2400).
 */
package layout;

import kotlin.jvm.internal.Intrinsics;
import app.compose.utils.Dimension;

public final class Size {
    public static final Size ZERO = new Size(UndefinedDimension.undefined, UndefinedDimension.undefined);
    public final  Dimension width;
    public final  Dimension height;

    public Size( Dimension width,  Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Size)) {
            return false;
        }
        Size that = (Size) o;
        return Intrinsics.areEqual(this.width, that.width) && Intrinsics.areEqual(this.height, that.height);
    }

    @Override
    public final int hashCode() {
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    @Override
    public final  String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }
}
