package app.workout

import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.i2_2
import androidx.compose.material3.k5_2
import androidx.compose.material3.u3_2
import androidx.compose.material3.u6_2

import app.ui.screens2.KlanDetailState
import app.ui.screens2.NewWorkoutState
import app.ui.screens2.NutritionState
import app.ui.screens2.ProfileState
import app.ui.screens2.WorkoutDetailState
import app.ui.theme.AppColors

import app.ui.screens.l3_2
import app.ui.screens.u0_2
import app.ui.screens.v1_2
import app.ui.screens.z_2

import app.compose.utils.d0_2
import app.compose.utils.f0_2
import app.compose.utils.g0_2
import app.compose.utils.w_2

import j1.k0_2

import java.util.Locale

import kotlin.jvm.internal.Lambda

import app.ui3.b1_2

import w1.c0

/**
 * The body is chosen by kind. Each kind casts state.value to the state type of its own screen, so
 * passing the wrong state throws ClassCastException.
 */
class WorkoutContent(val kind: Int, val state: l3_2<*>) : Lambda<Unit>(2), (g0.k_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: g0.k_2, changed: Int) {
        val verticalAlignment = r0.a_2.u
        val modifier = r0.m_2.c
        when (kind) {
            0 -> {
                // Every kind opens with this guard. If changed masked with 0xB is exactly 2 and
                // z.H() is true, z.b0() is called and nothing else runs.
                if ((changed and 0xB) == 2) {
                    val z = composer as z_2
                    if (z.H()) {
                        z.b0()
                        return
                    }
                }
                (state.value as (g0.k_2, Int) -> Unit).invoke(composer, 0)
            }
            1 -> {
                if ((changed and 0xB) == 2) {
                    val z = composer as z_2
                    if (z.H()) {
                        z.b0()
                        return
                    }
                }
                // Kind 1 wraps kind 0, built on the same state, in p1.l_2.a with MARK_SEMANTICS.
                // Kind 0 then calls the content lambda held in state.value.
                i3.j_2.c(
                    p1.l_2.a(modifier, false, SemanticsLambda.MARK_SEMANTICS),
                    d0_2.h(composer, -533674951, WorkoutContent(0, state)),
                    composer,
                    48,
                    0
                )
            }
            2 -> {
                if ((changed and 0xB) == 2) {
                    val z = composer as z_2
                    if (z.H()) {
                        z.b0()
                        return
                    }
                }
                @Suppress("UNUSED_VARIABLE")
                val local: u0_2 = ContentLocals.local
                (state.value as (g0.k_2, Int) -> Unit).invoke(composer, 0)
            }
            3 -> {
                if ((changed and 0xB) == 2) {
                    val z = composer as z_2
                    if (z.H()) {
                        z.b0()
                        return
                    }
                }
                // Row with the klan emoji and its upper-cased name.
                val z = composer as z_2
                // Kinds 3 and 6 build the same row. The z.h0 keys and the closing f0_2.s call must
                // stay paired.
                z.h0(693286680)
                val measurePolicy: k0_2 = b1_2.a(q.k_2.a, verticalAlignment, z)
                z.h0(-1323940314)
                val compositeKeyHash = z.N
                val localMap: v1_2 = z.o()
                val nodeFactory: l1.k_2 = l1.l_2.b
                val skippableUpdate: n0.c_2 = androidx.compose.ui.layout.a_2.m(modifier)
                // If z.a is not a g0.c_2, g0_2.v() is called before any node work starts.
                if (z.a !is g0.c_2) {
                    g0_2.v()
                }
                z.k0()
                // When z.M is true the node comes from nodeFactory. Otherwise z.w0() is called
                // instead.
                if (z.M) {
                    z.n(nodeFactory)
                } else {
                    z.w0()
                }
                i3.u_2.t(z, measurePolicy, l1.l_2.f)
                i3.u_2.t(z, localMap, l1.l_2.e)
                val setCompositeKeyHash: l1.j_2 = l1.l_2.i
                // The composite key hash is written only when z.M is set or z.K() differs from the
                // hash read at the start.
                if (z.M || z.K() != compositeKeyHash) {
                    f0_2.o(compositeKeyHash, z, compositeKeyHash, setCompositeKeyHash)
                }
                f0_2.r(z, skippableUpdate, z, 0, 2058660585)
                // A null klan gives an empty emoji and an empty name, so the row still renders.
                val emoji = (state.value as KlanDetailState).klan?.emoji ?: ""
                u6_2.b(
                    emoji, null, 0L, i3.g_2.s(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, z, 3072, 0, 131062
                )
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.l(modifier, 8f), z, 6)
                val name = (state.value as KlanDetailState).klan?.name ?: ""
                // Locale.ROOT makes the result the same on every device. Under a Turkish locale,
                // for example, "i" would become a dotted capital "İ" instead of "I".
                val upperName = name.uppercase(Locale.ROOT)
                u6_2.b(
                    upperName, null, 0L, 0L, null, c0.v, null, i3.g_2.s(1), null, null, 0L, 0, false, 0, 0, null,
                    null, z, 12779520, 0, 130910
                )
                // This closes the row opened above, with its own flag pattern. Kind 6 closes with
                // a different one.
                f0_2.s(z, false, true, false, false)
            }
            4 -> {
                if ((changed and 0xB) == 2) {
                    val z = composer as z_2
                    if (z.H()) {
                        z.b0()
                        return
                    }
                }
                val icon: a1.f_2 = i3.l_2.r()
                val z = composer as z_2
                z.h0(481748722)
                // The tint is AppColors.accent while templates are shown. Otherwise the d() color
                // of the f1_2.a value is used.
                val tint =
                    if ((state.value as NewWorkoutState).showTemplates) AppColors.accent
                    else (z.l(f1_2.a) as d1_2).d()
                z.u(false)
                i2_2.a(icon, "Templates", null, tint, z, 48, 4)
            }
            5 -> {
                if ((changed and 0xB) == 2) {
                    val z = composer as z_2
                    if (z.H()) {
                        z.b0()
                        return
                    }
                }
                val text = a0.a_2.l("\ud83d\udd25 ", (state.value as NutritionState).streakDays, "d")
                val padded: r0.p_2 = androidx.compose.foundation.layout.a_2.n(modifier, 10f, 4f)
                val fontSize = i3.g_2.s(13)
                u6_2.b(
                    text, padded, AppColors.accent, fontSize, null, c0.v, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 200112, 0, 131024
                )
            }
            6 -> {
                if ((changed and 0xB) == 2) {
                    val z = composer as z_2
                    if (z.H()) {
                        z.b0()
                        return
                    }
                }
                // Title row with an optional streak badge.
                val z = composer as z_2
                z.h0(693286680)
                // Kind 6 lays out the title, a gap of 8 and the sparkle. The badge follows only
                // when there is a streak.
                val measurePolicy: k0_2 = b1_2.a(q.k_2.a, verticalAlignment, z)
                z.h0(-1323940314)
                val compositeKeyHash = z.N
                val localMap: v1_2 = z.o()
                val nodeFactory: l1.k_2 = l1.l_2.b
                val skippableUpdate: n0.c_2 = androidx.compose.ui.layout.a_2.m(modifier)
                if (z.a !is g0.c_2) {
                    g0_2.v()
                }
                z.k0()
                if (z.M) {
                    z.n(nodeFactory)
                } else {
                    z.w0()
                }
                i3.u_2.t(z, measurePolicy, l1.l_2.f)
                i3.u_2.t(z, localMap, l1.l_2.e)
                val setCompositeKeyHash: l1.j_2 = l1.l_2.i
                if (z.M || z.K() != compositeKeyHash) {
                    f0_2.o(compositeKeyHash, z, compositeKeyHash, setCompositeKeyHash)
                }
                f0_2.r(z, skippableUpdate, z, 0, 2058660585)
                u6_2.b(
                    "DietAI", null, 0L, 0L, null, c0.v, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, z,
                    196614, 0, 131038
                )
                val gap = 8f
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.l(modifier, gap), z, 6)
                u6_2.b(
                    "✨", null, 0L, i3.g_2.s(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, z, 3078, 0, 131062
                )
                z.h0(-1883873390)
                // The second gap and the badge appear only when streakDays is positive. At zero or
                // below, the row ends after the sparkle.
                if ((state.value as NutritionState).streakDays > 0) {
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.l(modifier, gap), z, 6
                    )
                    // The badge content is kind 5, built on the same state.
                    k5_2.a(
                        null, w.f_2.a(14), w0.r_2.c(AppColors.accent, 0.15f), 0L, 0.0f, 0.0f, null,
                        d0_2.h(z, 72363564, WorkoutContent(5, state)), z, 12583296, 121
                    )
                }
                f0_2.s(z, false, false, true, false)
                z.u(false)
            }
            7 -> {
                if ((changed and 0xB) == 2) {
                    val z = composer as z_2
                    if (z.H()) {
                        z.b0()
                        return
                    }
                }
                // The plural is used for every count except exactly 1. So 1 gives "1 day", 0 gives
                // "0 days" and 3 gives "3 days".
                val text = (state.value as NutritionState).streakDays.toString() + " day" +
                    (if ((state.value as NutritionState).streakDays != 1) "s" else "")
                val padded: r0.p_2 = androidx.compose.foundation.layout.a_2.n(modifier, 10f, 4f)
                u6_2.b(
                    text, padded, AppColors.accent, i3.g_2.s(13), null, c0.v, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 200112, 0, 131024
                )
            }
            else -> {
                if ((changed and 0xB) == 2) {
                    val z = composer as z_2
                    if (z.H()) {
                        z.b0()
                        return
                    }
                }
                // A null workout falls back to the title "Workout".
                val title = (state.value as WorkoutDetailState).workout?.name ?: "Workout"
                u6_2.b(
                    title, null, 0L, 0L, null, c0.t, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196608, 0, 131038
                )
            }
        }
    }
}
