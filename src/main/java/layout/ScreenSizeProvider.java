/*
 * Size provider that reports a square size based on the display, read from the context's current
 * display metrics on each call.
 */
package layout;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

import runtime.MeasureScope;

public final class ScreenSizeProvider implements SizeProvider {
    public final  Context context;

    public ScreenSizeProvider( Context context) {
        this.context = context;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return (o instanceof ScreenSizeProvider) && Intrinsics.areEqual(this.context, ((ScreenSizeProvider) o).context);
    }

    @Override
    public final  Object getSize( MeasureScope measureScope) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // The longer side is used for both width and height, so the size covers the display in
        // either orientation. For example, 1080 by 2400 pixels gives width 2400 and height 2400. A
        // zero side would make PixelDimension throw.
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        PixelDimension pixelDimension = new PixelDimension(max);
        return new Size(pixelDimension, pixelDimension);
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }
}
