/*
 * A positive pixel count used as a Dimension. The constructor throws IllegalArgumentException for
 * zero or negative values. Equality, hash and text form all come straight from the count, so
 * PixelDimension(240) prints 240.
 */
package layout;

import app.compose.utils.Dimension;

public final class PixelDimension extends Dimension {
    public final int pixels;

    public PixelDimension(int px) {
        this.pixels = px;
        if (!(px > 0)) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof PixelDimension) && this.pixels == ((PixelDimension) o).pixels;
    }

    @Override
    public final int hashCode() {
        return this.pixels;
    }

    @Override
    public final  String toString() {
        return String.valueOf(this.pixels);
    }
}
