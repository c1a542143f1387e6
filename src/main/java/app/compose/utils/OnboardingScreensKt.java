/*
 * Compose functions and small helpers for an onboarding flow. showDialog hosts content in a dialog
 * wrapper that is kept in the composer and rebuilt only when the view or density changes.
 * showDialog2 draws a screen in steps: squad picking in a grid, then a completion message; its
 * step and selection live in remembered state and are handed to one bottom button. titleRow lays
 * out any content with a fixed policy. Each composable opens a group, folds its parameter bits
 * into a dirty mask, then either skips or emits, and finally stores its arguments in the scope
 * returned by y(). The icon getters, and the groups icon inside showDialog2, build vectors once
 * and cache them in static fields.
 */
package app.compose.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.d5_2;
import androidx.compose.material3.i2_2;
import androidx.compose.material3.u6_2;
import androidx.compose.ui.platform.h1_2;
import androidx.compose.ui.platform.t1_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.k1_2;

import com.galmelio.fitness.ui.screens.SquadsViewModel;

import app.ui.screens.b2_2;
import app.ui.screens.j1_2;
import app.ui.screens.n1_2;
import app.ui.screens.o3_2;
import app.ui.screens.q2_2;
import app.ui.screens.v1_2;
import app.ui.screens.w1_2;
import app.ui.screens.z2_2;

import java.util.ArrayList;
import java.util.UUID;

import app.ui.screens2.v4_2;

import app.compose.internal.q1_2;
import app.compose.internal.z0_2;

import app.ui3.v0_2;

/**
 * Holds only static members, and being abstract it cannot be instantiated itself.
 */
public abstract class OnboardingScreensKt {
    public static a1.f_2 emptyStateIcon;
    /**
     * Cache for getHandshakeIcon: it is null until the first call builds the icon, and any
     * non-null value found here is returned unchanged.
     */
    public static a1.f_2 handshakeIcon;
    /**
     * Cache for getArrowBackIcon, with the same rule: a non-null value is returned as is and never
     * rebuilt.
     */
    public static a1.f_2 arrowBackIcon;

    /**
     * Hosts content in an e2.q_2 wrapper that is created once and reused from the composer slot.
     * Only a change in view or density makes a new wrapper. The latest content reaches the
     * existing wrapper through currentContent. The latest dismiss callback, properties and layout
     * direction reach it through the object passed to g0.a0_2.e.
     */
    public static final void showDialog(d8.a_2 onDismissRequest, e2.p_2 properties, d8.e_2 content, g0.k_2 composer, int changed, int defaults) {
        CoreHelpers.checkParameterNotNull(onDismissRequest, "onDismissRequest");
        CoreHelpers.checkParameterNotNull(content, "content");
        g0.z_2 composerImpl = (g0.z_2) composer;
        composerImpl.i0(-2032877254);
        int dirty;
        // Each parameter owns a 3-bit slot in dirty: bits 0-2 for onDismissRequest, bits 3-5 for
        // properties and bits 6-8 for content. A defaulted parameter writes 6 into its slot.
        // Otherwise, if its slot in changed is zero, the boolean result of h or f writes 4 or 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.h(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int propertiesDefault = defaults & 2;
        e2.p_2 dialogProperties;
        if (propertiesDefault != 0) {
            dirty |= 0x30;
            dialogProperties = properties;
        } else if ((changed & 0x70) == 0) {
            dialogProperties = properties;
            dirty |= composerImpl.f(properties) ? 32 : 16;
        } else {
            dialogProperties = properties;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.h(content) ? 256 : 128;
        }
        // 0x2db keeps the low two bits of each of the three slots plus bit 9, and 146 means every
        // slot reads 2 with bit 9 clear. Example: with defaults = 0 and changed = 0, if all three
        // checks return false, then dirty = 2|16|128 = 146. The body is then skipped whenever H()
        // also returns true.
        if ((dirty & 0x2db) == 146 && composerImpl.H()) {
            composerImpl.b0();
        } else {
            // A fresh e2.p_2 replaces the argument only when defaults bit 1 is set, so a caller's
            // properties value is ignored in that case.
            if (propertiesDefault != 0) {
                dialogProperties = new e2.p_2();
            }
            View view = (View) composerImpl.l(androidx.compose.ui.platform.o0_2.f);
            d2.b_2 density = (d2.b_2) composerImpl.l(h1_2.e);
            d2.j_2 layoutDirection = (d2.j_2) composerImpl.l(h1_2.k);
            g0.m_2 compositionContext = CoreHelpers.rememberCompositionContext(composerImpl);
            j1_2 currentContent = ComposeHelpers.rememberUpdatedState(content, composerImpl);
            // The id comes from rememberSaveable with no keys, so it stays the same across passes
            // and is handed to every wrapper built for this call site.
            UUID dialogId = (UUID) SaveableHelpers.rememberSaveable(new Object[0], null, e2.d_2.m, composerImpl, 6);
            composerImpl.h0(511388516);
            // The non-short-circuit | makes both f calls run on every pass, even when the first
            // one already returns true.
            boolean invalid = composerImpl.f(view) | composerImpl.f(density);
            Object cached = composerImpl.K();
            // A new wrapper is built when view or density changed, or when the slot still holds
            // the g0.j_2.l marker, as it does on the first pass.
            if (invalid || cached == g0.j_2.l) {
                CoreHelpers.checkValueNotNull(dialogId, "dialogId");
                e2.q_2 dialogWrapper = new e2.q_2(onDismissRequest, dialogProperties, view, layoutDirection, density, dialogId);
                // currentContent is read through the lambda, so later content changes reach this
                // wrapper without rebuilding it.
                n0.c_2 dialogContent = ComposableLambdas.composableLambdaInstance(488261145, new e2.c_2(1, currentContent), true);
                e2.o_2 dialogLayout = dialogWrapper.r;
                dialogLayout.getClass();
                dialogLayout.setParentCompositionContext(compositionContext);
                dialogLayout.u.setValue(dialogContent);
                dialogLayout.w = true;
                // This throw happens only if o is still null and the layout is not attached to a
                // window. It runs after setParentCompositionContext, so that call's effect is
                // already in place when the check is made.
                if (dialogLayout.o == null && !dialogLayout.isAttachedToWindow()) {
                    String message = "createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference."
                            .toString();
                    throw new IllegalStateException(message);
                }
                dialogLayout.d();
                // Storing the wrapper in the slot is what lets later passes reuse it through
                // cached when invalid is false.
                composerImpl.u0(dialogWrapper);
                cached = dialogWrapper;
            }
            composerImpl.u(false);
            e2.q_2 dialogWrapper = (e2.q_2) cached;
            // Both calls receive the wrapper on every pass, including passes that reuse a cached
            // one, so the current dismiss callback, properties and layout direction are always
            // supplied.
            g0.a0_2.a(dialogWrapper, new e2.a_2(dialogWrapper, 0), composerImpl);
            g0.a0_2.e(new m.o0_2(dialogWrapper, onDismissRequest, dialogProperties, layoutDirection, 2), composerImpl);
        }
        // The stored object carries the resolved dialogProperties together with the original
        // changed and defaults bits, so a later call through scope.d repeats these same choices.
        b2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new t.n_2(onDismissRequest, dialogProperties, content, changed, defaults, 5);
        }
    }

    /**
     * Shows the onboarding screen inside a gradient box and a padded column. The value of step
     * picks the middle section, and a button is always shown at the bottom. The view model comes
     * from the argument, or from the ViewModelStoreOwner when defaults bit 1 is set.
     */
    public static final void showDialog2(d8.a_2 onComplete, SquadsViewModel model, g0.k_2 composer, int changed, int defaults) {
        CoreHelpers.checkParameterNotNull(onComplete, "onComplete");
        g0.z_2 composerImpl = (g0.z_2) composer;
        composerImpl.i0(-1846195409);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.h(onComplete) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modelDefault = defaults & 2;
        SquadsViewModel viewModel;
        // Skipping is possible only when the model is defaulted (modelDefault == 2). In that case
        // the inner test always adds 0x10. 0x5b keeps the low two bits of both slots plus bit 6,
        // and 18 means both slots read 2. Example: defaults = 2, changed = 0, and h returns false,
        // so dirty = 2; 2|0x10 = 18 and 18 & 0x5b = 18. A model passed in explicitly never skips.
        if (modelDefault == 2 && ((modelDefault != 0 ? dirty | 0x10 : dirty) & 0x5b) == 18 && composerImpl.H()) {
            composerImpl.b0();
            viewModel = model;
        } else {
            composerImpl.d0();
            // When bit 0 of changed is set and F() returns false, the model argument is reused as
            // is, even if it was defaulted.
            if ((changed & 1) != 0 && !composerImpl.F()) {
                composerImpl.b0();
                viewModel = model;
            } else if (modelDefault != 0) {
                composerImpl.h0(1890788296);
                // A missing store owner is fatal here, so a defaulted model needs one to be
                // provided in composition.
                k1_2 storeOwner = d4.b_2.a(composerImpl);
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                            .toString());
                }
                f1_2 factory = m8.b0.h(storeOwner, composerImpl);
                composerImpl.h0(1729797275);
                // Extras come from the owner's a() only when the owner is an
                // androidx.lifecycle.l_2; any other owner gets c4.a_2.b.
                c4.c_2 extras = storeOwner instanceof androidx.lifecycle.l_2 ? ((androidx.lifecycle.l_2) storeOwner).a() : c4.a_2.b;
                c1_2 created = ComposeHelpers.viewModel(SquadsViewModel.class, storeOwner, factory, extras, composerImpl);
                composerImpl.u(false);
                composerImpl.u(false);
                viewModel = (SquadsViewModel) created;
            } else {
                viewModel = model;
            }
            composerImpl.v();
            composerImpl.h0(-492369756);
            Object selectedState = composerImpl.K();
            d5_2 empty = g0.j_2.l;
            // Both remembered values are created only while their slot still holds the g0.j_2.l
            // marker. After that the same state objects are returned on every pass.
            if (selectedState == empty) {
                selectedState = ComposeHelpers.mutableStateOf(s7.t_2.l, o3_2.a);
                composerImpl.u0(selectedState);
            }
            composerImpl.u(false);
            j1_2 selectedSquads = (j1_2) selectedState;
            composerImpl.h0(-492369756);
            Object stepState = composerImpl.K();
            if (stepState == empty) {
                // The step state starts at 0, so the first pass always shows the squad-picking
                // section.
                stepState = new n1_2(0);
                composerImpl.u0(stepState);
            }
            composerImpl.u(false);
            g0.h1_2 step = (g0.h1_2) stepState;
            r0.m_2 modifier = r0.m_2.c;
            r0.p_2 fillMax = androidx.compose.foundation.layout.c_2.b(modifier);
            int tileMode = w0.m_2.a;
            w0.r_2[] gradientColors = new w0.r_2[2];
            long startColor = n7.a_2.c;
            gradientColors[0] = new w0.r_2(startColor);
            long endColor = n7.a_2.d;
            gradientColors[1] = new w0.r_2(endColor);
            // Two colour stops, n7.a_2.c then n7.a_2.d, feed the background of the full-size box.
            r0.p_2 background = androidx.compose.foundation.a_2.c(fillMax, d5_2.j(ListHelpers.listOf(gradientColors)), null, 6);
            composerImpl.h0(733328855);
            j1.k0_2 boxPolicy = q.u_2.c(r0.a_2.l, false, composerImpl);
            composerImpl.h0(-1323940314);
            int boxKeyHash = composerImpl.N;
            v1_2 boxLocals = composerImpl.o();
            l1.m_2.e.getClass();
            l1.k_2 constructor = l1.l_2.b;
            n0.c_2 boxContent = androidx.compose.ui.layout.a_2.m(background);
            // The check is done once and its result reused for the box, the column and the circle.
            // A composer whose a is not a g0.c_2 ends the call by throwing.
            boolean validApplier = composerImpl.a instanceof g0.c_2;
            if (!validApplier) {
                CoreHelpers.invalidApplier();
                throw null;
            }
            composerImpl.k0();
            if (composerImpl.M) {
                composerImpl.n(constructor);
            } else {
                composerImpl.w0();
            }
            l1.j_2 setMeasurePolicy = l1.l_2.f;
            Updaters.set(composerImpl, boxPolicy, setMeasurePolicy);
            l1.j_2 setLocals = l1.l_2.e;
            Updaters.set(composerImpl, boxLocals, setLocals);
            l1.j_2 setKeyHash = l1.l_2.i;
            // The key hash is written when M is set or when the stored value differs. A stored
            // value equal to boxKeyHash is left untouched.
            if (composerImpl.M || !CoreHelpers.areEqual(composerImpl.K(), boxKeyHash)) {
                ComposerHelpers.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            ComposerHelpers.invokeMaterialized(0, boxContent, new q2_2(composerImpl), composerImpl, 2058660585);
            r0.p_2 columnFill = androidx.compose.foundation.layout.c_2.b(modifier);
            float large = 24;
            r0.p_2 columnModifier = androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.layout.a_2.m(columnFill, large));
            r0.e_2 horizontalAlignment = r0.a_2.x;
            composerImpl.h0(-483455358);
            j1.k0_2 columnPolicy = q.y_2.a(q.k_2.c, horizontalAlignment, composerImpl);
            composerImpl.h0(-1323940314);
            int columnKeyHash = composerImpl.N;
            v1_2 columnLocals = composerImpl.o();
            n0.c_2 columnContent = androidx.compose.ui.layout.a_2.m(columnModifier);
            if (!validApplier) {
                CoreHelpers.invalidApplier();
                throw null;
            }
            composerImpl.k0();
            if (composerImpl.M) {
                composerImpl.n(constructor);
            } else {
                composerImpl.w0();
            }
            Updaters.set(composerImpl, columnPolicy, setMeasurePolicy);
            Updaters.set(composerImpl, columnLocals, setLocals);
            if (composerImpl.M || !CoreHelpers.areEqual(composerImpl.K(), columnKeyHash)) {
                ComposerHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            ComposerHelpers.invokeMaterialized(0, columnContent, new q2_2(composerImpl), composerImpl, 2058660585);
            float spacing32 = 32;
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, spacing32), composerImpl, 6);
            // Step 0 lets the user pick squads, step 1 shows the completion screen.
            int currentStep = ((z2_2) step).c();
            // Any step other than 0 or 1 opens and closes an empty group, so only the spacers and
            // the button are drawn.
            if (currentStep != 0) {
                if (currentStep != 1) {
                    composerImpl.h0(-306895260);
                    composerImpl.u(false);
                } else {
                    composerImpl.h0(-306896245);
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 48), composerImpl, 6);
                    // The circle modifier and its box wrap the success icon. All groups and nodes
                    // opened here are closed by endGroups before the title text.
                    r0.p_2 circleModifier = androidx.compose.foundation.a_2.d(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.c_2.i(modifier,
                            100), w.f_2.a), n7.a_2.a, w0.f0_2.a);
                    r0.g_2 center = r0.a_2.o;
                    composerImpl.h0(733328855);
                    j1.k0_2 circlePolicy = q.u_2.c(center, false, composerImpl);
                    composerImpl.h0(-1323940314);
                    int circleKeyHash = composerImpl.N;
                    v1_2 circleLocals = composerImpl.o();
                    n0.c_2 circleContent = androidx.compose.ui.layout.a_2.m(circleModifier);
                    if (!validApplier) {
                        CoreHelpers.invalidApplier();
                        throw null;
                    }
                    composerImpl.k0();
                    if (composerImpl.M) {
                        composerImpl.n(constructor);
                    } else {
                        composerImpl.w0();
                    }
                    Updaters.set(composerImpl, circlePolicy, setMeasurePolicy);
                    Updaters.set(composerImpl, circleLocals, setLocals);
                    if (composerImpl.M || !CoreHelpers.areEqual(composerImpl.K(), circleKeyHash)) {
                        ComposerHelpers.setCompositeKeyHash(circleKeyHash, composerImpl, circleKeyHash, setKeyHash);
                    }
                    circleContent.invoke(new q2_2(composerImpl), composerImpl, Integer.valueOf(0));
                    composerImpl.h0(2058660585);
                    a1.f_2 doneIcon = IconHelpers.successIcon();
                    long textColor = w0.r_2.c;
                    i2_2.a(doneIcon, null, androidx.compose.foundation.layout.c_2.i(modifier, 56), textColor, composerImpl, 3504, 0);
                    ComposerHelpers.endGroups(composerImpl, false, true, false, false);
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, large), composerImpl, 6);
                    u6_2.b("You're all set!", null, textColor, Units.sp(28), null, w1.c0.t, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composerImpl, 200070, 0, 131026);
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 12), composerImpl, 6);
                    u6_2.b("Start logging workouts, join challenges, and grow with your Crew.", null,
                            w0.r_2.c(textColor, 0.7F), Units.sp(15), null, null, null, 0L, null, new c2.l_2(3), 0L, 0, false, 0,
                            0, null, null, composerImpl, 3462, 0, 130546);
                    // 1.0 is greater than zero, so this check passes and a weighted spacer element
                    // follows the completion texts.
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                    }
                    androidx.compose.foundation.layout.a_2.c(new LayoutWeightElement(true), composerImpl, 0);
                    composerImpl.u(false);
                }
            } else {
                composerImpl.h0(-306899907);
                long titleSize = Units.sp(32);
                w1.c0 titleWeight = w1.c0.v;
                long accent = n7.a_2.a;
                u6_2.b("CREW", null, accent, titleSize, null, titleWeight, null, Units.sp(6), null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                        12782982, 0, 130898);
                float small = 8;
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, small), composerImpl, 6);
                long textColor = w0.r_2.c;
                u6_2.b("Community. Intensity. Impact.", null, w0.r_2.c(textColor, 0.7F), Units.sp(14), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composerImpl, 3462, 0, 131058);
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 48), composerImpl, 6);
                // The groups icon is built from its path only when ComposeHelpers.groupsIcon is
                // null. The result is then stored there and reused on every later pass.
                a1.f_2 groups = ComposeHelpers.groupsIcon;
                if (groups == null) {
                    a1.e_2 groupsBuilder = new a1.e_2("Filled.Groups", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int fillType = a1.l0_2.a;
                    w0.n0_2 fill = new w0.n0_2(w0.r_2.b);
                    w1_2 path = a0.a_2.h(0, 12.0f, 12.75f);
                    path.d(1.63f, 0.0f, 3.07f, 0.39f, 4.24f, 0.9f);
                    path.d(1.08f, 0.48f, 1.76f, 1.56f, 1.76f, 2.73f);
                    path.g(18.0f, 18.0f);
                    path.e(6.0f);
                    path.h(0.0f, -1.61f);
                    path.d(0.0f, -1.18f, 0.68f, -2.26f, 1.76f, -2.73f);
                    path.c(8.93f, 13.14f, 10.37f, 12.75f, 12.0f, 12.75f);
                    path.b();
                    path.i(4.0f, 13.0f);
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.k(-2.0f, 0.9f, -2.0f, 2.0f);
                    path.c(2.0f, 12.1f, 2.9f, 13.0f, 4.0f, 13.0f);
                    path.b();
                    path.i(5.13f, 14.1f);
                    path.c(4.76f, 14.04f, 4.39f, 14.0f, 4.0f, 14.0f);
                    path.d(-0.99f, 0.0f, -1.93f, 0.21f, -2.78f, 0.58f);
                    path.c(0.48f, 14.9f, 0.0f, 15.62f, 0.0f, 16.43f);
                    path.m(18.0f);
                    path.h(4.5f, 0.0f);
                    path.n(-1.61f);
                    path.c(4.5f, 15.56f, 4.73f, 14.78f, 5.13f, 14.1f);
                    path.b();
                    path.i(20.0f, 13.0f);
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.k(-2.0f, 0.9f, -2.0f, 2.0f);
                    path.c(18.0f, 12.1f, 18.9f, 13.0f, 20.0f, 13.0f);
                    path.b();
                    path.i(24.0f, 16.43f);
                    path.d(0.0f, -0.81f, -0.48f, -1.53f, -1.22f, -1.85f);
                    path.c(21.93f, 14.21f, 20.99f, 14.0f, 20.0f, 14.0f);
                    path.d(-0.39f, 0.0f, -0.76f, 0.04f, -1.13f, 0.1f);
                    path.d(0.4f, 0.68f, 0.63f, 1.46f, 0.63f, 2.29f);
                    path.m(18.0f);
                    path.h(4.5f, 0.0f);
                    path.m(16.43f);
                    path.b();
                    path.i(12.0f, 6.0f);
                    path.d(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f);
                    path.d(0.0f, 1.66f, -1.34f, 3.0f, -3.0f, 3.0f);
                    path.k(-3.0f, -1.34f, -3.0f, -3.0f);
                    path.c(9.0f, 7.34f, 10.34f, 6.0f, 12.0f, 6.0f);
                    path.b();
                    a1.e_2.a(groupsBuilder, path.a, fill);
                    groups = ComposeHelpers.groupsIcon = groupsBuilder.b();
                }
                i2_2.a(groups, null, androidx.compose.foundation.layout.c_2.i(modifier, 80), accent, composerImpl, 3504, 0);
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, large), composerImpl, 6);
                u6_2.b("Pick Your Crews", null, textColor, Units.sp(24), null, w1.c0.t, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composerImpl, 200070, 0, 131026);
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, small), composerImpl, 6);
                u6_2.b("Join communities that match your training style. You can always change later.", null,
                        w0.r_2.c(textColor, 0.6F), Units.sp(14), null, null, null, 0L, null, new c2.l_2(3), 0L, 0, false, 0, 0,
                        null, null, composerImpl, 3462, 0, 130546);
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, spacing32), composerImpl, 6);
                s.b_2 columns = new s.b_2();
                float gap = 12;
                q.h_2 horizontalArrangement = new q.h_2(gap);
                q.h_2 verticalArrangement = new q.h_2(gap);
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                }
                LayoutWeightElement element = new LayoutWeightElement(true);
                composerImpl.h0(444185351);
                // The grid items object is rebuilt when f reports a change to selectedSquads, or
                // on the first pass. Otherwise the remembered q1_2 is passed to the grid again.
                boolean selectionChanged = composerImpl.f(selectedSquads);
                Object gridState = composerImpl.K();
                if (selectionChanged || gridState == empty) {
                    gridState = new q1_2(selectedSquads, 9);
                    composerImpl.u0(gridState);
                }
                d8.c_2 gridItems = (d8.c_2) gridState;
                composerImpl.u(false);
                // A LayoutWeightElement built with true is passed as the grid modifier, and both
                // arrangements use the same 12 gap.
                Grids.lazyVerticalGrid(columns, element, null, null, false, verticalArrangement, horizontalArrangement, null, false, gridItems, composerImpl, 1769472, 412);
                composerImpl.u(false);
            }
            float medium = 16;
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, medium), composerImpl, 6);
            r0.p_2 buttonModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F),
                    56);
            v0_2 contentPadding = androidx.compose.material3.b0.a;
            androidx.compose.material3.a0_2 buttonColors = androidx.compose.material3.b0.a(n7.a_2.a, composerImpl, 14);
            w.e_2 buttonShape = w.f_2.a(medium);
            // The click object receives onComplete, step, the selection and the resolved model,
            // and the label lambda receives step and the selection. Within this method step and
            // the selection are only read; the objects given to Buttons.button also receive them.
            Buttons.button(new m.o0_2(onComplete, step, selectedSquads, viewModel, 5), buttonModifier, false, buttonShape, buttonColors, null, null, null, null,
                    ComposableLambdas.composableLambda(composerImpl, -1156900925, new n.k1_2(step, 15, selectedSquads)), composerImpl, 805306416, 484);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, large), composerImpl, 6);
            // These calls close, in reverse order, the column and then the box opened above. Any
            // group added or removed above needs a matching change here.
            composerImpl.u(false);
            ComposerHelpers.endGroups(composerImpl, true, false, false, false);
            composerImpl.u(true);
            composerImpl.u(false);
            composerImpl.u(false);
        }
        b2_2 scope = composerImpl.y();
        if (scope != null) {
            // The resolved viewModel is stored, not the raw argument, together with the original
            // changed and defaults bits.
            scope.d = new v4_2(onComplete, viewModel, changed, defaults, 0);
        }
    }

    /**
     * Lays out content as a single layout node with the fixed e2.e_2.b policy. The modifier
     * defaults to r0.m_2.c when defaults bit 0 is set.
     */
    public static final void titleRow(r0.p_2 modifier, d8.e_2 content, g0.k_2 composer, int changed, int defaults) {
        g0.z_2 composerImpl = (g0.z_2) composer;
        composerImpl.i0(-1177876616);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.h(content) ? 32 : 16;
        }
        // 0x5b keeps the low two bits of both slots plus bit 6, and 18 means both slots read 2.
        // Example: defaults = 3 and changed = 0 give dirty = 6|0x30 = 54, and 54 & 0x5b = 18, so
        // the body is skipped if H() returns true.
        if ((dirty & 0x5b) == 18 && composerImpl.H()) {
            composerImpl.b0();
        } else {
            if (modifierDefault != 0) {
                modifier = r0.m_2.c;
            }
            e2.e_2 policy = e2.e_2.b;
            composerImpl.h0(-1323940314);
            int keyHash = composerImpl.N;
            v1_2 locals = composerImpl.o();
            l1.m_2.e.getClass();
            l1.k_2 constructor = l1.l_2.b;
            n0.c_2 layoutContent = androidx.compose.ui.layout.a_2.m(modifier);
            // The expression swaps the two 3-bit slots, then keeps only the content slot, shifted
            // to bits 10-12, and ORs in 6. Example: dirty = 36 (modifier 4, content 4) gives 0x24,
            // then 0x800, then 0x806. For that value, >>3 & 0x70 gives 0 and >>9 & 0xe gives 4,
            // which is content's own slot value.
            int layoutChanged = (dirty << 3 & 0x70 | dirty >> 3 & 0xe) << 9 & 0x1c00 | 6;
            if (!(composerImpl.a instanceof g0.c_2)) {
                CoreHelpers.invalidApplier();
                throw null;
            }
            composerImpl.k0();
            if (composerImpl.M) {
                composerImpl.n(constructor);
            } else {
                composerImpl.w0();
            }
            Updaters.set(composerImpl, policy, l1.l_2.f);
            Updaters.set(composerImpl, locals, l1.l_2.e);
            l1.j_2 setKeyHash = l1.l_2.i;
            if (composerImpl.M || !CoreHelpers.areEqual(composerImpl.K(), keyHash)) {
                ComposerHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ComposerHelpers.invokeMaterialized(layoutChanged >> 3 & 0x70, layoutContent, new q2_2(composerImpl), composerImpl, 2058660585);
            ComposerHelpers.invokeContent(layoutChanged >> 9 & 0xe, content, composerImpl, false, true);
            composerImpl.u(false);
        }
        // The possibly defaulted modifier is captured so that the stored object gets r0.m_2.c
        // rather than the raw argument.
        r0.p_2 finalModifier = modifier;
        b2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new z.w_2(finalModifier, content, changed, defaults, 2);
        }
    }

    /**
     * Builds the handshake vector on the first call, stores it in handshakeIcon, and returns that
     * same instance from then on.
     */
    public static final a1.f_2 getHandshakeIcon() {
        a1.f_2 cached = handshakeIcon;
        if (cached != null) {
            return cached;
        }
        a1.e_2 builder = new a1.e_2("Filled.Handshake", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        int fillType = a1.l0_2.a;
        w0.n0_2 fill = new w0.n0_2(w0.r_2.b);
        w1_2 path = a0.a_2.h(0, 16.48f, 10.41f);
        path.d(-0.39f, 0.39f, -1.04f, 0.39f, -1.43f, 0.0f);
        path.h(-4.47f, -4.46f);
        path.h(-7.05f, 7.04f);
        path.h(-0.66f, -0.63f);
        path.d(-1.17f, -1.17f, -1.17f, -3.07f, 0.0f, -4.24f);
        path.h(4.24f, -4.24f);
        path.d(1.17f, -1.17f, 3.07f, -1.17f, 4.24f, 0.0f);
        path.g(16.48f, 9.0f);
        path.c(16.87f, 9.39f, 16.87f, 10.02f, 16.48f, 10.41f);
        path.b();
        path.i(17.18f, 8.29f);
        path.d(0.78f, 0.78f, 0.78f, 2.05f, 0.0f, 2.83f);
        path.d(-1.27f, 1.27f, -2.61f, 0.22f, -2.83f, 0.0f);
        path.h(-3.76f, -3.76f);
        path.h(-5.57f, 5.57f);
        path.d(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
        path.d(0.39f, 0.39f, 1.02f, 0.39f, 1.42f, 0.0f);
        path.h(4.62f, -4.62f);
        path.h(0.71f, 0.71f);
        path.h(-4.62f, 4.62f);
        path.d(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
        path.d(0.39f, 0.39f, 1.02f, 0.39f, 1.42f, 0.0f);
        path.h(4.62f, -4.62f);
        path.h(0.71f, 0.71f);
        path.h(-4.62f, 4.62f);
        path.d(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
        path.d(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
        path.h(4.62f, -4.62f);
        path.h(0.71f, 0.71f);
        path.h(-4.62f, 4.62f);
        path.d(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
        path.d(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
        path.h(8.32f, -8.34f);
        path.d(1.17f, -1.17f, 1.17f, -3.07f, 0.0f, -4.24f);
        path.h(-4.24f, -4.24f);
        path.d(-1.15f, -1.15f, -3.01f, -1.17f, -4.18f, -0.06f);
        path.g(17.18f, 8.29f);
        path.b();
        a1.e_2.a(builder, path.a, fill);
        a1.f_2 icon = builder.b();
        handshakeIcon = icon;
        return icon;
    }

    /**
     * Same caching as getHandshakeIcon: the arrow path is built once and kept in arrowBackIcon.
     */
    public static final a1.f_2 getArrowBackIcon() {
        a1.f_2 cached = arrowBackIcon;
        if (cached != null) {
            return cached;
        }
        a1.e_2 builder = new a1.e_2("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        int fillType = a1.l0_2.a;
        w0.n0_2 fill = new w0.n0_2(w0.r_2.b);
        w1_2 path = new w1_2(0);
        path.i(20.0f, 11.0f);
        path.e(7.83f);
        path.h(5.59f, -5.59f);
        path.g(12.0f, 4.0f);
        path.h(-8.0f, 8.0f);
        path.h(8.0f, 8.0f);
        path.h(1.41f, -1.41f);
        path.g(7.83f, 13.0f);
        path.e(20.0f);
        path.n(-2.0f);
        path.b();
        a1.e_2.a(builder, path.a, fill);
        a1.f_2 icon = builder.b();
        arrowBackIcon = icon;
        return icon;
    }

    /**
     * Wraps the state's onPull and onRelease, both referenced by name on d0.n_2, in a d0.k_2
     * connection applied through the nested-scroll modifier. That modifier is wrapped twice with
     * the same inspector info and then attached after the given modifier. A null modifier or state
     * fails the parameter checks.
     */
    public static r0.p_2 pullRefreshModifier(r0.p_2 modifier, d0.n_2 state) {
        CoreHelpers.checkParameterNotNull(modifier, "<this>");
        CoreHelpers.checkParameterNotNull(state, "state");
        androidx.compose.ui.platform.r_2 inspectorInfo = androidx.compose.ui.platform.r_2.C;
        r0.m_2 base = r0.m_2.c;
        return t1_2.a(modifier, inspectorInfo,
                t1_2.a(base, inspectorInfo, androidx.compose.ui.input.nestedscroll.a_2.a(base, new d0.k_2(new d0.h_2(1, state, d0.n_2.class, "onPull", "onPull$material_release(F)F", 0), new d0.i_2(state, d0.n_2.class, "onRelease", "onRelease$material_release(F)F"), true), null)));
    }

    /**
     * Maps 0 to 3 to fixed names. Any other value, including negatives, gives "Invalid"; for
     * example 2 gives "Words" and 7 gives "Invalid".
     */
    public static String textBreakName(int i) {
        if (i == 0) {
            return "None";
        }
        if (i == 1) {
            return "Characters";
        }
        if (i == 2) {
            return "Words";
        }
        return i == 3 ? "Sentences" : "Invalid";
    }

    /**
     * Draws the lines in list order. After each line, canvas.s is called with 0 and that line's
     * b() value. Nothing in this method undoes those calls. An empty line list draws nothing.
     */
    public static final void drawTextLines(r1.i_2 paragraph, w0.o_2 canvas, w0.m_2 brush, float alpha, w0.j0_2 shadow, c2.m_2 decoration, y0.i_2 drawStyle, int blendMode) {
        ArrayList lines = paragraph.h;
        int size = lines.size();
        for (int index = 0; index < size; index++) {
            r1.l_2 line = (r1.l_2) lines.get(index);
            line.a.f(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
            canvas.s(0.0f, line.a.b());
        }
    }

    /**
     * Both branches pass 0 as the second position argument, so only delta varies. On API 31 and
     * above the call goes through n.n_2.a; below that it uses the platform onPull.
     */
    public static void pullEdge(EdgeEffect edgeEffect, float delta) {
        CoreHelpers.checkParameterNotNull(edgeEffect, "<this>");
        if (Build.VERSION.SDK_INT >= 31) {
            n.n_2.a.c(edgeEffect, delta, 0.0f);
        } else {
            edgeEffect.onPull(delta, 0.0f);
        }
    }

    /**
     * Below API 31 this always returns 0, whatever has been pulled.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        CoreHelpers.checkParameterNotNull(edgeEffect, "<this>");
        if (Build.VERSION.SDK_INT >= 31) {
            return n.n_2.a.b(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * API 31 and above gets an effect from n.n_2.a with a null second argument; older versions get
     * a z0_2.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        CoreHelpers.checkParameterNotNull(context, "context");
        return Build.VERSION.SDK_INT >= 31 ? n.n_2.a.a(context, null) : new z0_2(context);
    }

    /**
     * The same reference, including two nulls, gives true. A null first argument with a non-null
     * second gives false. Otherwise the result is first.equals(second); for example, "x" and null
     * give false.
     */
    public static boolean areEqual(Object first, Object second) {
        boolean equal = true;
        if (first != second) {
            if (first != null) {
                if (!first.equals(second)) {
                    return false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    public static boolean isSameInt(int i, int i2) {
        return i == i2;
    }

    /**
     * Builds an unintercepted continuation from block, receiver and completion, intercepts it, and
     * starts it through r8.a_2.c. If any of these steps throws, completion is first resumed with
     * the failure and the same Throwable is then rethrown, so the caller sees the error as well.
     */
    public static void startCoroutine(d8.e_2 block, m8.a_2 receiver, m8.a_2 completion) {
        try {
            r8.a_2.c(ComposeHelpers.intercepted(ComposeHelpers.createUnintercepted(receiver, completion, block)), r7.n_2.a, null);
        } catch (Throwable error) {
            completion.resumeWith(Results.createFailure(error));
            throw error;
        }
    }
}
