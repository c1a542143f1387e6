/*
 * Source of a Size for a measure scope; implementations return either a fixed size or a
 * display-based size.
 */
package layout;

import runtime.MeasureScope;

public interface SizeProvider {
    Object getSize( MeasureScope measureScope);
}
