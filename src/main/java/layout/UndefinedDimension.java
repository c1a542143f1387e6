/*
 * Dimension that carries no value, shared as the single undefined instance; it prints as
 * Dimension.Undefined.
 */
package layout;

import app.compose.utils.Dimension;

public final class UndefinedDimension extends Dimension {
    public static final UndefinedDimension undefined = new UndefinedDimension();

    @Override
    public final  String toString() {
        return "Dimension.Undefined";
    }
}
