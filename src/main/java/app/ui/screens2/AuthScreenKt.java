/*
 * Renders an email sign-in flow with one-time codes, as composable functions that take an explicit
 * composer and change bitmasks. AuthScreen gets an AuthViewModel, either the one passed in or one
 * created from the current ViewModelStoreOwner. It reads that view model's uiState, sets up an
 * effect object built from onAuthSuccess and the state, and hosts content built from the state and
 * the view model. EmailEntryStep keeps the typed address in remembered state and hands it to
 * onSend. CodeEntryStep keeps the typed code, attaches a remembered focus requester and hands the
 * code to onVerify, with onBack and onResend as extra actions. Each function ends by storing an
 * object that holds its original arguments.
 */
package app.ui.screens2;

import com.galmelio.fitness.ui.screens.AuthViewModel;

public abstract class AuthScreenKt {
    /**
     * Public colour constants, each built once from a packed long value by the same conversion
     * call.
     */
    public static final long brandColor = androidx.compose.ui.graphics.a_2.c(4279903102L);
    public static final long accentColor = androidx.compose.ui.graphics.a_2.c(4293282329L);

    public static final void AuthScreen(d8.a_2 onAuthSuccess, AuthViewModel authViewModel, g0.k_2 composer, int $changed, int $default) {
        i3.g0_2.m(onAuthSuccess, "onAuthSuccess");
        g0.z_2 $composer = (g0.z_2) composer;
        $composer.i0(1865617856);
        int $dirty;
        // $dirty starts from $changed and fills in the first parameter's slot. If bit 1 of
        // $default is set, the slot is forced to 6. Otherwise, when the caller left the slot (mask
        // 0xe) empty, it becomes 4 or 2 depending on the composer check of onAuthSuccess.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            $dirty = $changed | ($composer.h(onAuthSuccess) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        int realDefaultMask0 = $default & 2;
        AuthViewModel viewModel;
        // The skip branch needs viewModel to be defaulted and the masked bits to equal 18. With
        // onAuthSuccess's slot at 2 and the default flag adding 0x10, 2 + 16 = 18 under mask 0x5b.
        // Any other combination, or a false $composer.H(), runs the full body.
        if (realDefaultMask0 == 2 && ((realDefaultMask0 != 0 ? $dirty | 0x10 : $dirty) & 0x5b) == 18 && $composer.H()) {
            $composer.b0();
            viewModel = authViewModel;
        } else {
            $composer.d0();
            // If bit 1 of $changed is set and $composer.F() is false, the supplied authViewModel
            // is kept as is, even when its default flag is on.
            if (($changed & 1) != 0 && !$composer.F()) {
                $composer.b0();
                viewModel = authViewModel;
            } else if (realDefaultMask0 != 0) {
                // Default argument: obtain the view model from the current ViewModelStoreOwner
                $composer.h0(1890788296);
                // The owner lookup has to succeed. A null owner ends composition with
                // IllegalStateException instead of falling back to authViewModel.
                androidx.lifecycle.k1_2 owner = d4.b_2.a($composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                            .toString());
                }
                androidx.lifecycle.f1_2 factory = m8.b0.h(owner, $composer);
                $composer.h0(1729797275);
                // Creation extras come from the owner itself only when it is an
                // androidx.lifecycle.l_2; otherwise the fixed c4.a_2.b value is used.
                c4.c_2 extras = owner instanceof androidx.lifecycle.l_2 ? ((androidx.lifecycle.l_2) owner).a() : c4.a_2.b;
                androidx.lifecycle.c1_2 createdViewModel = i3.i_2.R(AuthViewModel.class, owner, factory, extras, $composer);
                // These two u(false) calls pair with the two h0 groups opened above, innermost
                // first, before the created view model is cast and used.
                $composer.u(false);
                $composer.u(false);
                viewModel = (AuthViewModel) createdViewModel;
            } else {
                viewModel = authViewModel;
            }
            $composer.v();
            // The same state object is read here for authenticated and handed to both the effect
            // and the content lambda, so all three see one source.
            g0.l3_2 state = i3.i_2.m(viewModel.uiState, $composer);
            Boolean authenticated = ((AuthState) state.getValue()).authenticated;
            $composer.h0(219378425);
            // The effect object is rebuilt when the state or onAuthSuccess reports a change, or
            // when the slot still holds the g0.j_2.l sentinel on first pass. Otherwise the stored
            // one is reused.
            boolean changed = $composer.f(state) | $composer.h(onAuthSuccess);
            Object rememberedEffect = $composer.K();
            if (changed || rememberedEffect == g0.j_2.l) {
                rememberedEffect = new ConditionalCallbackSuspend(onAuthSuccess, state, null);
                $composer.u0(rememberedEffect);
            }
            d8.e_2 effect = (d8.e_2) rememberedEffect;
            $composer.u(false);
            // authenticated is passed alongside the effect as its first argument. It is a boxed
            // Boolean read from AuthState, so it can be null.
            g0.a0_2.c(authenticated, effect, $composer);
            // Every argument of the outer container is left at null or zero except its content,
            // which is built from n.k1_2 with state, 4 and viewModel.
            androidx.compose.material3.y3_2.a(null, null, null, null, null, 0, 0L, 0L, null,
                    i3.d0_2.h($composer, 780248209, new n.k1_2(state, 4, viewModel)), $composer, 805306368, 511);
        }
        // When $composer.y() returns an object, its d field receives an r.l_2 holding the original
        // arguments and masks. viewModel is stored there rather than authViewModel.
        g0.b2_2 endRestartGroup$iv$iv = $composer.y();
        if (endRestartGroup$iv$iv != null) {
            endRestartGroup$iv$iv.d = new r.l_2(onAuthSuccess, viewModel, $changed, $default, 5);
        }
    }

    /**
     * Shows the email form: remembered text state, a validity check, a text field, a send button
     * whose label depends on sending, and an optional error line.
     */
    public static final void EmailEntryStep(boolean sending, String errorMessage, d8.c_2 onSend, g0.k_2 composer, int $changed) {
        g0.z_2 $composer = (g0.z_2) composer;
        $composer.i0(-1252750642);
        int $dirty;
        if (($changed & 0xe) == 0) {
            $dirty = ($composer.g(sending) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x70) == 0) {
            $dirty |= $composer.f(errorMessage) ? 32 : 16;
        }
        // The masked $dirty has to equal 146, that is 2 + 16 + 128 for sending, errorMessage and
        // onSend each in their lower state, and $composer.H() has to be true before b0() is taken.
        // Otherwise the form is laid out.
        if (((($changed & 0x380) == 0 ? $dirty | ($composer.h(onSend) ? 256 : 128) : $dirty) & 0x2db) == 146 && $composer.H()) {
            $composer.b0();
        } else {
            $composer.h0(-492369756);
            Object rememberedEmail = $composer.K();
            androidx.compose.material3.d5_2 empty = g0.j_2.l;
            if (rememberedEmail == empty) {
                // The email state starts as an empty string and is created only when the slot
                // holds the sentinel, so typed text survives later passes.
                rememberedEmail = i3.i_2.K("", g0.o3_2.a);
                $composer.u0(rememberedEmail);
            }
            $composer.u(false);
            g0.j1_2 email = (g0.j1_2) rememberedEmail;
            boolean emailValid;
            // emailValid needs both the "@" check and the "." check to pass. It gates the send
            // button and is also captured by the keyboard done action.
            if (l8.i_2.G((String) email.getValue(), "@", false) && l8.i_2.G((String) email.getValue(), ".", false)) {
                emailValid = true;
            } else {
                emailValid = false;
            }
            r0.e_2 horizontal = r0.a_2.x;
            $composer.h0(-483455358);
            r0.m_2 modifier = r0.m_2.c;
            j1.k0_2 column$iv = q.y_2.a(q.k_2.c, horizontal, $composer);
            $composer.h0(-1323940314);
            int density$iv = $composer.N;
            g0.v1_2 localeList$iv = $composer.o();
            l1.m_2.e.getClass();
            l1.k_2 factory$iv = l1.l_2.b;
            n0.c_2 capability$iv$iv = androidx.compose.ui.layout.a_2.m(modifier);
            // Layout needs $composer.a to be a g0.c_2; any other value ends in i3.g0_2.v()
            // followed by throw null.
            if (!($composer.a instanceof g0.c_2)) {
                i3.g0_2.v();
                throw null;
            }
            $composer.k0();
            // If $composer.M is true a node is made through factory$iv, otherwise w0 is called.
            // The measure policy and the local map are written afterwards in both cases.
            if ($composer.M) {
                $composer.n(factory$iv);
            } else {
                $composer.w0();
            }
            i3.u_2.t($composer, column$iv, l1.l_2.f);
            i3.u_2.t($composer, localeList$iv, l1.l_2.e);
            l1.j_2 setCompositeKeyHash = l1.l_2.i;
            // The composite key hash is written only when $composer.M is true or the stored value
            // differs from density$iv.
            if ($composer.M || !i3.g0_2.h($composer.K(), density$iv)) {
                i3.f0_2.o(density$iv, $composer, density$iv, setCompositeKeyHash);
            }
            i3.f0_2.p(0, capability$iv$iv, new g0.q2_2($composer), $composer, 2058660585);
            w1.c0 titleWeight = w1.c0.t;
            androidx.compose.material3.u6_2.b("Enter your email", null, 0L, i3.g_2.s(20), null, titleWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, $composer, 199686, 0, 131030);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 6), $composer, 6);
            g0.m3_2 localColorScheme = androidx.compose.material3.f1_2.a;
            androidx.compose.material3.u6_2.b("We'll send a 6-digit code to verify", null,
                    ((androidx.compose.material3.d1_2) $composer.l(localColorScheme)).e(), i3.g_2.s(14), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 24), $composer, 6);
            String value$iv2 = (String) email.getValue();
            r0.p_2 modifierFillMaxWidth2 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
            x.w0_2 keyboardOptions = new x.w0_2(6, 2, 3);
            $composer.h0(219382786);
            // The done action captures emailValid, sending, onSend and email, so it is rebuilt
            // whenever any of these four reports a change.
            boolean changedInstance$iv = $composer.g(emailValid) | $composer.g(sending) | $composer.h(onSend) | $composer.f(email);
            Object value$iv$iv = $composer.K();
            if (changedInstance$iv || value$iv$iv == empty) {
                x.a0_2 value$iv$iv2 = new x.a0_2(emailValid, sending, onSend, email, 1);
                $composer.u0(value$iv$iv2);
                value$iv$iv = value$iv$iv2;
            }
            d8.c_2 onDone = (d8.c_2) value$iv$iv;
            $composer.u(false);
            x.v0_2 keyboardActions = new x.v0_2(null, onDone, 61);
            float cornerRadius = 16;
            w.e_2 shape = w.f_2.a(cornerRadius);
            // The field is disabled only while sending, whereas the button below also needs
            // emailValid.
            boolean enabled = !sending;
            $composer.h0(219382376);
            boolean changedInstance$iv2 = $composer.f(email);
            Object value$iv$iv3 = $composer.K();
            if (changedInstance$iv2 || value$iv$iv3 == empty) {
                value$iv$iv3 = new n.q1_2(email, 2);
                $composer.u0(value$iv$iv3);
            }
            d8.c_2 onValueChange = (d8.c_2) value$iv$iv3;
            $composer.u(false);
            // Label and leading icon come from AuthScreenSingletons, so the same instances are
            // passed on every pass.
            androidx.compose.material3.n3_2.a(value$iv2, onValueChange, modifierFillMaxWidth2, enabled, false, null, AuthScreenSingletons.emailLabel, null, AuthScreenSingletons.emailIcon, null, null, null,
                    null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, shape, null, $composer, 102236544, 12779520, 0, 6061744);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 20), $composer, 6);
            r0.p_2 modifierHeight = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F),
                    52);
            w.e_2 shape2 = w.f_2.a(cornerRadius);
            boolean enabled2 = emailValid && !sending;
            q.v0_2 contentPadding = androidx.compose.material3.b0.a;
            androidx.compose.material3.a0_2 buttonColors = androidx.compose.material3.b0.a(n7.a_2.q, $composer, 14);
            $composer.h0(219383004);
            boolean changedInstance$iv3 = $composer.h(onSend) | $composer.f(email);
            Object value$iv$iv4 = $composer.K();
            if (changedInstance$iv3 || value$iv$iv4 == empty) {
                // SubmitValueLambda is built here with onSend, the email state and 0.
                // CodeEntryStep builds the same class with onVerify, its code state and 1.
                value$iv$iv4 = new SubmitValueLambda(onSend, email, 0);
                $composer.u0(value$iv$iv4);
            }
            d8.a_2 onClick = (d8.a_2) value$iv$iv4;
            $composer.u(false);
            // ButtonLabelContent receives sending and 1, so the button's content can follow the
            // sending flag; CodeEntryStep passes 2 instead.
            i3.l_2.a(onClick, modifierHeight, enabled2, shape2, buttonColors, null, null, null, null, i3.d0_2.h($composer, 1568375080, new ButtonLabelContent(sending, 1)), $composer,
                    805306416, 480);
            $composer.h0(135164849);
            // The spacer and the error text are emitted only for a non-null errorMessage. The
            // spacer height reuses cornerRadius, which is 16.
            if (errorMessage != null) {
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, cornerRadius), $composer, 6);
                long errorColor = ((androidx.compose.material3.d1_2) $composer.l(localColorScheme)).b();
                r1.b0 errorStyle = ((androidx.compose.material3.w6_2) $composer.l(androidx.compose.material3.x6_2.a)).l;
                androidx.compose.material3.u6_2.b(errorMessage, null, errorColor, 0L, null, null, null, 0L, null, new c2.l_2(3), 0L, 0,
                        false, 0, 0, null, errorStyle, $composer, 0, 0, 65018);
            }
            i3.f0_2.s($composer, false, false, true, false);
            $composer.u(false);
        }
        g0.b2_2 endRestartGroup$iv = $composer.y();
        if (endRestartGroup$iv != null) {
            // The restart holder gets a z.d0_2 with the three inputs, $changed and 1.
            endRestartGroup$iv.d = new z.d0_2(sending, errorMessage, onSend, $changed, 1);
        }
    }

    /**
     * Uses the same pattern with six parameters. Each parameter owns a three-bit slot in $dirty,
     * from 0xe for email up to 0x70000 for onResend, filled with the higher or lower value for
     * that slot.
     */
    public static final void CodeEntryStep(String email, boolean sending, String errorMessage, d8.c_2 onVerify, d8.a_2 onBack, d8.a_2 onResend, g0.k_2 composer, int $changed) {
        g0.z_2 $composer = (g0.z_2) composer;
        $composer.i0(1585994292);
        int $dirty;
        if (($changed & 0xe) == 0) {
            $dirty = ($composer.f(email) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x70) == 0) {
            $dirty |= $composer.g(sending) ? 32 : 16;
        }
        if (($changed & 0x380) == 0) {
            $dirty |= $composer.f(errorMessage) ? 256 : 128;
        }
        if (($changed & 0x1c00) == 0) {
            $dirty |= $composer.h(onVerify) ? 2048 : 1024;
        }
        if ((0xe000 & $changed) == 0) {
            $dirty |= $composer.h(onBack) ? 16384 : 8192;
        }
        int $dirty2 = (0x70000 & $changed) == 0 ? $dirty | ($composer.h(onResend) ? 131072 : 65536) : $dirty;
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, every slot in its lower state under mask
        // 0x5b6db. Only then, and with $composer.H() true, is b0() taken.
        if (($dirty2 & 0x5b6db) == 74898 && $composer.H()) {
            $composer.b0();
        } else {
            $composer.h0(-492369756);
            Object rememberedCode = $composer.K();
            androidx.compose.material3.d5_2 empty = g0.j_2.l;
            if (rememberedCode == empty) {
                rememberedCode = i3.i_2.K("", g0.o3_2.a);
                $composer.u0(rememberedCode);
            }
            $composer.u(false);
            g0.j1_2 code = (g0.j1_2) rememberedCode;
            $composer.h0(-492369756);
            Object rememberedFocusRequester = $composer.K();
            if (rememberedFocusRequester == empty) {
                // The focus requester is remembered like the code text, so the same instance
                // reaches both the effect and the field modifier.
                rememberedFocusRequester = new u0.l_2();
                $composer.u0(rememberedFocusRequester);
            }
            $composer.u(false);
            u0.l_2 focusRequester = (u0.l_2) rememberedFocusRequester;
            r7.n_2 unitKey = r7.n_2.a;
            $composer.h0(219384185);
            boolean changed$iv = $composer.f(focusRequester);
            Object value$iv$iv = $composer.K();
            if (changed$iv || value$iv$iv == empty) {
                value$iv$iv = new RequestFocusEffect(focusRequester, null);
                $composer.u0(value$iv$iv);
            }
            d8.e_2 focusEffect = (d8.e_2) value$iv$iv;
            $composer.u(false);
            // The effect is keyed on the constant r7.n_2.a, so that key never changes between
            // passes; only a changed focusRequester rebuilds the effect object.
            g0.a0_2.c(unitKey, focusEffect, $composer);
            r0.e_2 horizontal = r0.a_2.x;
            $composer.h0(-483455358);
            r0.m_2 modifier = r0.m_2.c;
            j1.k0_2 column$iv = q.y_2.a(q.k_2.c, horizontal, $composer);
            $composer.h0(-1323940314);
            int density$iv = $composer.N;
            g0.v1_2 localeList$iv = $composer.o();
            l1.m_2.e.getClass();
            l1.k_2 factory$iv = l1.l_2.b;
            n0.c_2 capability$iv$iv = androidx.compose.ui.layout.a_2.m(modifier);
            // validApplier is computed once and checked again before the inner row, so both nodes
            // need the same applier type.
            boolean validApplier = $composer.a instanceof g0.c_2;
            if (!validApplier) {
                i3.g0_2.v();
                throw null;
            }
            $composer.k0();
            if ($composer.M) {
                $composer.n(factory$iv);
            } else {
                $composer.w0();
            }
            l1.j_2 setMeasurePolicy = l1.l_2.f;
            i3.u_2.t($composer, column$iv, setMeasurePolicy);
            l1.j_2 setLocalMap = l1.l_2.e;
            i3.u_2.t($composer, localeList$iv, setLocalMap);
            l1.j_2 setCompositeKeyHash = l1.l_2.i;
            if ($composer.M || !i3.g0_2.h($composer.K(), density$iv)) {
                i3.f0_2.o(density$iv, $composer, density$iv, setCompositeKeyHash);
            }
            i3.f0_2.p(0, capability$iv$iv, new g0.q2_2($composer), $composer, 2058660585);
            r0.p_2 modifier6 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
            r0.f_2 verticalAlignment2 = r0.a_2.u;
            $composer.h0(693286680);
            // A full-width row holds the onBack icon button followed by a spacer built from the
            // row scope.
            j1.k0_2 row$iv = q.b1_2.a(q.k_2.a, verticalAlignment2, $composer);
            $composer.h0(-1323940314);
            int density$iv2 = $composer.N;
            g0.v1_2 localeList$iv2 = $composer.o();
            n0.c_2 capability$iv$iv2 = androidx.compose.ui.layout.a_2.m(modifier6);
            if (!validApplier) {
                i3.g0_2.v();
                throw null;
            }
            $composer.k0();
            if ($composer.M) {
                $composer.n(factory$iv);
            } else {
                $composer.w0();
            }
            i3.u_2.t($composer, row$iv, setMeasurePolicy);
            i3.u_2.t($composer, localeList$iv2, setLocalMap);
            if ($composer.M || !i3.g0_2.h($composer.K(), density$iv2)) {
                i3.f0_2.o(density$iv2, $composer, density$iv2, setCompositeKeyHash);
            }
            i3.f0_2.p(0, capability$iv$iv2, new g0.q2_2($composer), $composer, 2058660585);
            q.d1_2 rowScope = q.d1_2.a;
            // $dirty2 >> 12 & 0xe moves onBack's bits from slot 0xe000 down to the first slot 0xe
            // of the icon button call, e.g. 0x4000 becomes 0x4.
            i3.v_2.d(onBack, null, false, null, null, AuthScreenSingletons.backIcon, $composer, $dirty2 >> 12 & 0xe | 0x30000, 30);
            androidx.compose.foundation.layout.a_2.c(q.c1_2.a(rowScope, modifier), $composer, 0);
            // These four closing calls, one with true, end the row's groups before the column
            // content continues.
            $composer.u(false);
            $composer.u(true);
            $composer.u(false);
            $composer.u(false);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 8), $composer, 6);
            w1.c0 titleWeight = w1.c0.t;
            androidx.compose.material3.u6_2.b("Check your email", null, 0L, i3.g_2.s(20), null, titleWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, $composer, 199686, 0, 131030);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 6), $composer, 6);
            // The email is appended unchanged; an empty email yields "Code sent to " alone.
            String sentTo = "Code sent to " + email;
            g0.m3_2 localColorScheme = androidx.compose.material3.f1_2.a;
            androidx.compose.material3.u6_2.b(sentTo, null, ((androidx.compose.material3.d1_2) $composer.l(localColorScheme)).e(), i3.g_2.s(14),
                    null, null, null, 0L, null, new c2.l_2(3), 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 130546);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 28), $composer, 6);
            String value$iv = (String) code.getValue();
            r0.p_2 modifierFocusRequester = androidx.compose.ui.focus.a_2.k(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), focusRequester);
            // Copy of the current text style with larger, spaced, centered digits
            r1.b0 currentStyle = (r1.b0) $composer.l(androidx.compose.material3.u6_2.a);
            long fontSize = i3.g_2.s(28);
            w1.c0 fontWeight = w1.c0.v;
            long letterSpacing = i3.g_2.s(8);
            c2.l_2 textAlign = new c2.l_2(3);
            r1.b0 defaultStyle = r1.b0.d;
            long textColor = currentStyle.a.a.a();
            r1.w_2 spanStyle = currentStyle.a;
            w1.y_2 fontStyle = spanStyle.d;
            w1.z_2 fontSynthesis = spanStyle.e;
            w1.r_2 fontFamily = spanStyle.f;
            String fontFeatureSettings = spanStyle.g;
            c2.a_2 baselineShift = spanStyle.i;
            c2.s_2 textGeometricTransform = spanStyle.j;
            y1.d_2 localeList = spanStyle.k;
            long background = spanStyle.l;
            c2.m_2 textDecoration = spanStyle.m;
            w0.j0_2 shadow = spanStyle.n;
            y0.i_2 drawStyle = spanStyle.p;
            r1.o_2 paragraphStyle = currentStyle.b;
            c2.n_2 textDirection = paragraphStyle.b;
            long lineHeight = paragraphStyle.c;
            c2.t_2 textIndent = paragraphStyle.d;
            c2.j_2 lineHeightStyle = paragraphStyle.f;
            c2.h_2 lineBreak = paragraphStyle.g;
            c2.d_2 hyphens = paragraphStyle.h;
            c2.u_2 textMotion = paragraphStyle.i;
            c2.r_2 textForeground = spanStyle.a;
            // The foreground is replaced only when textColor differs from the existing foreground
            // colour. w0.r_2.g maps to c2.p_2.a, and any other colour maps to a new c2.c_2.
            if (!w0.r_2.d(textColor, textForeground.a())) {
                if (textColor != w0.r_2.g) {
                    textForeground = new c2.c_2(textColor);
                } else {
                    textForeground = c2.p_2.a;
                }
            }
            r1.s_2 platformStyle = currentStyle.c;
            // Platform span and paragraph parts are carried over only when currentStyle.c is
            // non-null; otherwise both are null.
            r1.r_2 platformSpanStyle = platformStyle != null ? platformStyle.a : null;
            r1.w_2 newSpanStyle = new r1.w_2(textForeground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformSpanStyle, drawStyle);
            r1.q_2 platformParagraphStyle = platformStyle != null ? platformStyle.b : null;
            r1.o_2 newParagraphStyle = new r1.o_2(textAlign, textDirection, lineHeight, textIndent, platformParagraphStyle, lineHeightStyle, lineBreak, hyphens, textMotion);
            // codeStyle keeps every other span and paragraph field from currentStyle and swaps in
            // size 28, weight v, letter spacing 8 and alignment 3.
            r1.b0 codeStyle = new r1.b0(newSpanStyle, newParagraphStyle, platformStyle);
            x.w0_2 keyboardOptions = new x.w0_2(3, 2, 3);
            $composer.h0(219385836);
            // The done action (CodeInputLambda with 0) and the value-change handler (with 1) both
            // capture onVerify and code, so they are rebuilt together when either changes.
            boolean changedInstance$iv = $composer.f(code) | $composer.h(onVerify);
            Object value$iv$iv2 = $composer.K();
            if (changedInstance$iv || value$iv$iv2 == empty) {
                value$iv$iv2 = new CodeInputLambda(onVerify, code, 0);
                $composer.u0(value$iv$iv2);
            }
            d8.c_2 onDone = (d8.c_2) value$iv$iv2;
            $composer.u(false);
            x.v0_2 keyboardActions = new x.v0_2(null, onDone, 61);
            float cornerRadius = 16;
            w.e_2 shape = w.f_2.a(cornerRadius);
            boolean enabled = !sending;
            $composer.h0(219385052);
            boolean changedInstance$iv2 = $composer.f(code) | $composer.h(onVerify);
            Object value$iv$iv3 = $composer.K();
            if (changedInstance$iv2 || value$iv$iv3 == empty) {
                value$iv$iv3 = new CodeInputLambda(onVerify, code, 1);
                $composer.u0(value$iv$iv3);
            }
            d8.c_2 onValueChange = (d8.c_2) value$iv$iv3;
            $composer.u(false);
            androidx.compose.material3.n3_2.a(value$iv, onValueChange, modifierFocusRequester, enabled, false, codeStyle, AuthScreenSingletons.codeLabel, null, null, null, null, null,
                    null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, shape, null, $composer, 1572864, 12779520, 0, 6061968);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 20), $composer, 6);
            r0.p_2 modifierHeight = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F),
                    52);
            w.e_2 shape2 = w.f_2.a(cornerRadius);
            // Verify stays disabled until the code has exactly 6 characters and nothing is
            // sending: "12345" and "1234567" both leave it off.
            boolean enabled2 = ((String) code.getValue()).length() == 6 && !sending;
            q.v0_2 contentPadding = androidx.compose.material3.b0.a;
            androidx.compose.material3.a0_2 buttonColors = androidx.compose.material3.b0.a(n7.a_2.q, $composer, 14);
            $composer.h0(219386048);
            boolean changedInstance$iv3 = $composer.h(onVerify) | $composer.f(code);
            Object value$iv$iv4 = $composer.K();
            if (changedInstance$iv3 || value$iv$iv4 == empty) {
                value$iv$iv4 = new SubmitValueLambda(onVerify, code, 1);
                $composer.u0(value$iv$iv4);
            }
            d8.a_2 onClick = (d8.a_2) value$iv$iv4;
            $composer.u(false);
            i3.l_2.a(onClick, modifierHeight, enabled2, shape2, buttonColors, null, null, null, null, i3.d0_2.h($composer, -1989583590, new ButtonLabelContent(sending, 2)), $composer,
                    805306416, 480);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, cornerRadius), $composer, 6);
            // Resend shares enabled with the text field, so it is off while sending. $dirty2 >> 15
            // & 0xe shifts onResend's 0x70000 slot into 0xe.
            i3.l_2.h(onResend, null, enabled, null, null, null, null, null, null, AuthScreenSingletons.resendLabel, $composer, 0xe & $dirty2 >> 15 | 0x30000000, 506);
            $composer.h0(121690161);
            // Unlike the email step, the spacer before the error text here is 12 units.
            if (errorMessage != null) {
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 12), $composer, 6);
                long errorColor = ((androidx.compose.material3.d1_2) $composer.l(localColorScheme)).b();
                r1.b0 errorStyle = ((androidx.compose.material3.w6_2) $composer.l(androidx.compose.material3.x6_2.a)).l;
                androidx.compose.material3.u6_2.b(errorMessage, null, errorColor, 0L, null, null, null, 0L, null, new c2.l_2(3), 0L, 0,
                        false, 0, 0, null, errorStyle, $composer, 0, 0, 65018);
            }
            i3.f0_2.s($composer, false, false, true, false);
            $composer.u(false);
        }
        g0.b2_2 endRestartGroup$iv = $composer.y();
        if (endRestartGroup$iv != null) {
            // CodeEntryStepRestart receives all six arguments and $changed for the holder's d
            // field.
            endRestartGroup$iv.d = new CodeEntryStepRestart(email, sending, errorMessage, onVerify, onBack, onResend, $changed);
        }
    }
}
