package app.transition;

import android.graphics.drawable.Drawable;

import app.target.ResourceCallback;

/**
 * The drawable it returns is the starting image of a cross-fade.
 */
public interface Target extends ResourceCallback {
    /** Returns the current [Drawable] displayed by this [Target], if any. */
    Drawable getDrawable();
}
