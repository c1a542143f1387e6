/*
 * One shared static value, built by i3.a0_2.p from the main-looper handler.
 */
package app.android.handler;

import r7.d_2;

public abstract class DrawablePainterDefaults {
    public static final d_2 defaultValue = i3.a0_2.p(MainHandlerProvider.mainLooperHandler);
}
