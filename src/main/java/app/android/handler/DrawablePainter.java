/*
 * Draws an Android Drawable through the z0.b_2 drawing contract. i resizes the drawable's bounds
 * to the scope and draws it onto the platform canvas, between f and b calls on the scope's canvas.
 * b attaches the callback held in callbackState, shows the drawable and starts any animation. a
 * and c undo those steps in reverse order. The size that h returns is fixed in the constructor
 * from the intrinsic dimensions. Alpha, color filter and layout direction calls go straight to the
 * drawable.
 */
package app.android.handler;

import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.datastore.preferences.protobuf.j1_2;

import app.dispatch.MultiCaseLambda;

import app.ui.screens.o3_2;
import app.ui.screens.p2_2;
import app.ui.screens.q1_2;

import app.compose.utils.g0_2;
import app.compose.utils.h_2;
import app.compose.utils.i_2;
import app.compose.utils.j0_2;

import r7.d_2;
import r7.j_2;

import v0.f_2;

import w0.o_2;
import w0.s_2;

/**
 * Painter that draws an Android {@link Drawable} and manages its callback, visibility and animation.
 */
public final class DrawablePainter extends z0.b_2 implements p2_2 {
    public final Drawable drawable;
    public final q1_2 alphaState;
    public final j_2 callbackState;

    /**
     * Holds an f_2 whose packed long h returns; within this class it is written only in the
     * constructor.
     */
    public final q1_2 sizeState;

    public DrawablePainter(Drawable drawable) {
        super();
        g0_2.m(drawable, "drawable");
        this.drawable = drawable;
        Integer num = 0;
        o3_2 policy = o3_2.a;
        this.alphaState = i_2.K(num, policy);
        d_2 unusedDefault = DrawablePainterDefaults.defaultValue;
        long intrinsicSizeOrUnspecified = f_2.c;
        // Android reports -1 for a missing intrinsic dimension, so both must be non-negative;
        // width 24 with height -1 keeps the fallback f_2.c.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            intrinsicSizeOrUnspecified = h_2.d(drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        }
        this.sizeState = i_2.K(new f_2(intrinsicSizeOrUnspecified), policy);
        // Case 8 of MultiCaseLambda is bound to this painter; b later casts the value read from
        // callbackState to Drawable.Callback.
        MultiCaseLambda invalidateCallback = new MultiCaseLambda(8, this);
        this.callbackState = new j_2(invalidateCallback);
        // These bounds only hold until the first draw, because i overwrites them with the scope
        // size.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        }
    }

    // Stops any animation and detaches the drawable.
    @Override
    public final void a() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    // Attaches the callback, shows the drawable and starts any animation.
    @Override
    public final void b() {
        Drawable.Callback callback = (Drawable.Callback) this.callbackState.getValue();
        Drawable drawable = this.drawable;
        // The callback is set before setVisible(true, true), so invalidations from the visibility
        // change and the restarted animation have a receiver.
        drawable.setCallback(callback);
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    /**
     * Shares a's teardown, so the drawable ends up stopped, hidden and without a callback.
     */
    @Override
    public final void c() {
        a();
    }

    // Applies an alpha in [0, 1] as a 0..255 drawable alpha.
    @Override
    public final void d(float alpha) {
        // Example: alpha 0.5 gives 127.5 before the j0_2.x conversion; the 0 and 255 bounds keep
        // inputs outside [0, 1] within the platform alpha range.
        this.drawable.setAlpha(i3.c_2.v(j0_2.x(alpha * 255), 0, 255));
    }

    @Override
    public final void e(s_2 colorFilter) {
        this.drawable.setColorFilter(colorFilter != null ? colorFilter.a : null);
    }

    @Override
    public final void f(d2.j_2 layoutDirection) {
        g0_2.m(layoutDirection, "layoutDirection");
        Drawable drawable = this.drawable;
        int ordinal = layoutDirection.ordinal();
        int i = 0;
        // Ordinal 0 maps to 0 and ordinal 1 to 1, the platform's left-to-right and right-to-left
        // values; any other ordinal throws j1_2.
        if (ordinal != 0) {
            int i2 = 1;
            if (ordinal != 1) {
                throw new j1_2(0);
            }
            i = i2;
        }
        drawable.setLayoutDirection(i);
    }

    // Intrinsic size of the drawable.
    @Override
    public final long h() {
        return ((f_2) this.sizeState.getValue()).a;
    }

    // Draws the drawable scaled to the draw scope's size.
    @Override
    public final void i(y0.h_2 scope) {
        g0_2.m(scope, "<this>");
        o_2 drawCanvas = scope.Z().a();
        ((Number) this.alphaState.getValue()).intValue();
        Drawable drawable = this.drawable;
        drawable.setBounds(0, 0, j0_2.x(f_2.d(scope.f())), j0_2.x(f_2.b(scope.f())));
        try {
            // b runs in finally, so the f/b pair stays balanced even if draw throws.
            drawCanvas.f();
            Canvas canvas = w0.c_2.a;
            // Drawable.draw needs an android.graphics.Canvas, so the canvas is cast to w0.b_2 and
            // its field a is used; any other o_2 type fails the cast.
            drawable.draw(((w0.b_2) drawCanvas).a);
        } finally {
            drawCanvas.b();
        }
    }
}
