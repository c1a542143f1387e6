/*
 * Packs many small callbacks into one Function2 type: each instance carries two captured values
 * and a slot number, and invoke picks the behavior from that slot. Slots 0, 1 and 3 treat the two
 * parameters as input values and work on the captured objects directly, while every other slot,
 * including numbers with no branch of their own, casts the parameters to a composer and an int and
 * forwards them to renderContent. renderContent switches on the same slot and casts the captured
 * values to the types that branch expects, so an instance must be built with arguments that match
 * its slot or a ClassCastException is thrown when it runs. Several rendering branches repeat one
 * sequence: open groups with h0, pass nodeConstructor to n only when M is set, apply the measure
 * policy, the local map and the composite key hash, emit children, and finish with i3.f0_2.s.
 */
package app.ui2

import androidx.compose.material3.b3_2
import androidx.compose.material3.i4_2
import androidx.compose.material3.n3_2
import androidx.compose.material3.r2_2
import androidx.compose.material3.u6_2
import com.galmelio.fitness.data.remote.dto.ChallengeDto
import app.ui.screens.l3_2
import app.ui.screens.q2_2

/**
 * firstArg and secondArg are untyped and are read differently in each slot; slot is fixed at
 * construction, so an instance runs the same branch every time it is invoked.
 */
class ContentLambda(val firstArg: Any?, val slot: Int, val secondArg: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit for every slot except 3, which returns the j1.l0_2 that secondArg produces.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(slot){
            0->{
                // The offset is read from p2 before anything else runs; the helper gets firstArg
                // and the event before event.a() is called, and secondArg.l is written last.
                val event = p1 as g1.y_2
                val offset = (p2 as v0.c_2).a
                i3.g0_2.g(firstArg as h1.c_2, event)
                event.a()
                (secondArg as kotlin.jvm.internal.v_2).l = offset
                Unit
            }
            1->{
                // previous is read before the assignment, so the delta is relative to the last
                // stored value. For example, with previous 10 and value 14, secondArg.a receives
                // 4; if it returns 4 the stored value becomes 14, and if it returns 1 it becomes
                // 11.
                val value = (p1 as Number).toFloat()
                val consumed = firstArg as kotlin.jvm.internal.t_2
                val previous = consumed.l
                consumed.l = (secondArg as o.g1_2).a(value - previous) + previous
                Unit
            }
            3->{
                val measureScope = p1 as j1.i1_2
                val constraints = (p2 as d2.a_2).a
                // A new item scope is built on every call from firstArg and the measure scope, and
                // the constraints are unwrapped and then wrapped again in a new d2.a_2 before
                // secondArg is invoked.
                val itemScope = t.t_2(firstArg as t.m_2, measureScope)
                @Suppress("UNCHECKED_CAST")
                (secondArg as Function2<Any?, Any?, Any?>).invoke(itemScope, d2.a_2(constraints)) as j1.l0_2
            }
            // Slots 2 and 4 to 13, and any other number, all reach renderContent; slots 0, 1 and 3
            // never do.
            13->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
            12->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
            11->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
            10->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
            9->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
            8->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
            7->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
            6->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
            5->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
            4->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
            2->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
            else->renderContent(p1 as g0.k_2, (p2 as Number).toInt())
        }
    }

    fun renderContent(composer: g0.k_2, changed: Int) {
        // Skips the content when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            // With changed = 2 or changed = 6 the mask gives 2, because bit 2 is outside 0xb, so
            // the skip check runs; with changed = 3 the mask gives 3 and the branch renders.
            val composerImpl = composer as g0.z_2
            if (composerImpl.H()) {
                composerImpl.b0()
                return
            }
        }
        // Each branch casts firstArg and secondArg to its own types, so the argument types at
        // construction must match the slot.
        when(slot){
            13->{
                // Two child lambdas are wrapped by i3.d0_2.h under different fixed keys: firstArg
                // goes into the first through m7.n0_2 with 7, and the secondArg state goes into
                // the second through k7.m_2 with 3.
                androidx.compose.material3.y_2.b(
                    m7.q1_2.a,
                    null,
                    i3.d0_2.h(composer, 157128689, m7.n0_2(firstArg as d8.a_2, 7)),
                    i3.d0_2.h(composer, -1169607206, k7.m_2(secondArg as g0.j1_2, 3)),
                    null,
                    null,
                    composer,
                    3462,
                    114
                )
            }
            12->{
                // The row is padded with 12f and 6f. The label is drawn at size 14 with default
                // styling, a 4f spacer follows, and the value is drawn at size 15 with color
                // n7.a_2.q and weight w1.c0.v, which is why its trailing flags differ from the
                // label's.
                val rowModifier = androidx.compose.foundation.layout.a_2.n(r0.m_2.c, 12f, 6f)
                val label = firstArg as String
                val value = secondArg as String
                val composerImpl = composer as g0.z_2
                composerImpl.h0(693286680)
                val measurePolicy = q.b1_2.a(q.k_2.a, r0.a_2.u, composerImpl)
                composerImpl.h0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeConstructor = l1.l_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.m(rowModifier)
                if (composerImpl.a !is g0.c_2) {
                    i3.g0_2.v()
                }
                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.w0()
                }
                i3.u_2.t(composerImpl, measurePolicy, l1.l_2.f)
                i3.u_2.t(composerImpl, localMap, l1.l_2.e)
                val setCompositeKeyHash = l1.l_2.i
                // The hash is written when M is set or when the value from K() differs from N;
                // otherwise the call is skipped.
                if (composerImpl.M || composerImpl.K() != compositeKeyHash) {
                    i3.f0_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                i3.f0_2.r(composerImpl, skippableContent, composerImpl, 0, 2058660585)
                u6_2.b(label, null, 0L, i3.g_2.s(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 3072, 0, 131062)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.l(r0.m_2.c, 4f), composerImpl, 6)
                val fontWeight = w1.c0.v
                val fontSize = i3.g_2.s(15)
                u6_2.b(value, null, n7.a_2.q, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 200064, 0, 131026)
                i3.f0_2.s(composerImpl, false, true, false, false)
            }
            11->{
                // The same 4f is used for the vertical padding and for the spacer, so changing it
                // moves both.
                val spacing = 4f
                val rowModifier = androidx.compose.foundation.layout.a_2.n(r0.m_2.c, 10f, spacing)
                val title = firstArg as String
                val challengeInfo = (secondArg as ChallengeDto)
                val composerImpl = composer as g0.z_2
                composerImpl.h0(693286680)
                val measurePolicy = q.b1_2.a(q.k_2.a, r0.a_2.u, composerImpl)
                composerImpl.h0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeConstructor = l1.l_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.m(rowModifier)
                if (composerImpl.a !is g0.c_2) {
                    i3.g0_2.v()
                }
                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.w0()
                }
                i3.u_2.t(composerImpl, measurePolicy, l1.l_2.f)
                i3.u_2.t(composerImpl, localMap, l1.l_2.e)
                val setCompositeKeyHash = l1.l_2.i
                if (composerImpl.M || composerImpl.K() != compositeKeyHash) {
                    i3.f0_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                i3.f0_2.r(composerImpl, skippableContent, composerImpl, 0, 2058660585)
                u6_2.b(title, null, 0L, i3.g_2.s(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 3072, 0, 131062)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.l(r0.m_2.c, spacing), composerImpl, 6)
                // For example, "STRENGTH" becomes "Strength" and "cardio" becomes "Cardio"; an
                // empty type stays empty, because replaceFirstChar leaves an empty string
                // unchanged.
                val typeLabel = challengeInfo.type.lowercase().replaceFirstChar { it.uppercase() }
                u6_2.b(typeLabel, null, n7.a_2.q, i3.g_2.s(11), null, w1.c0.v, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 200064, 0, 131026)
                i3.f0_2.s(composerImpl, false, true, false, false)
            }
            10->{
                val entry = firstArg as f4.m_2
                // The cast throws if the entry's m holds any other destination type.
                val destination = entry.m as androidx.navigation.compose.h_2
                val visibilityScope = secondArg as l.r_2
                destination.u.W(visibilityScope, entry, composer, 72)
            }
            // Invokes firstArg.v directly with the entry from secondArg and flag 8, with no group
            // handling of its own.
            9->(firstArg as androidx.navigation.compose.m_2).v.invoke(secondArg as f4.m_2, composer, 8)
            8->{
                val popup = firstArg as e2.r_2
                // The second argument is 0.0f while popup.canCalculatePosition is false and 1.0f
                // once it is true.
                val popupModifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.o(p1.l_2.a(r0.m_2.c, false, e2.b_2.p), e2.i_2(popup, 1)),
                    if (!popup.canCalculatePosition) 0.0f else 1.0f
                )
                val content = i3.d0_2.h(composer, 606497925, e2.c_2(2, secondArg as l3_2))
                val composerImpl = composer as g0.z_2
                composerImpl.h0(1406149896)
                val measurePolicy = e2.e_2.c
                composerImpl.h0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeConstructor = l1.l_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.m(popupModifier)
                if (composerImpl.a !is g0.c_2) {
                    i3.g0_2.v()
                }
                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.w0()
                }
                i3.u_2.t(composer, measurePolicy, l1.l_2.f)
                i3.u_2.t(composer, localMap, l1.l_2.e)
                val setCompositeKeyHash = l1.l_2.i
                if (composerImpl.M || composerImpl.K() != compositeKeyHash) {
                    i3.f0_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // Unlike slots 12, 11 and the default, this branch invokes skippableContent itself
                // through a q2_2 wrapper and then opens the 2058660585 group with h0 before
                // content runs; the other branches pass that number to i3.f0_2.r instead.
                skippableContent.invoke(q2_2(composer), composer, 0)
                composerImpl.h0(2058660585)
                content.invoke(composer, 6)
                i3.f0_2.s(composerImpl, false, true, false, false)
            }
            7->{
                // visible is read once per call. j0 and g both receive it, additionalContent runs
                // only when it is true, p receives the result of g otherwise, and z runs in both
                // cases.
                val visible = (firstArg as j1.c0).e.value as Boolean
                @Suppress("UNCHECKED_CAST")
                val additionalContent = (secondArg as Function2<Any?, Any?, Any?>)
                val composerImpl = composer as g0.z_2
                composerImpl.j0(visible)
                val groupChanged = composerImpl.g(visible)
                if (visible) {
                    additionalContent.invoke(composer, 0)
                } else {
                    composerImpl.p(groupChanged)
                }
                composerImpl.z()
            }
            // firstArg is cast twice, so it must be an a1.m0_2 that is also an a1.k0_2.
            6->i3.u_2.c(
                (firstArg as a1.m0_2) as a1.k0_2,
                secondArg as Map<*, *>, composer, 64,0)
            5->{
                val content = firstArg as d8.g_2
                val node = secondArg as a1.o0_2
                // Forwards node.r.g and node.r.h with flag 0.
                content.W(node.r.g, node.r.h, composer, 0)
            }
            4->{
                val indicatorModifier = androidx.compose.ui.layout.a_2.k(r0.m_2.c, "indicator")
                val color = (firstArg as r2_2).c
                val alpha = secondArg as l3_2
                b3_2.a
                // alpha.value must be a Number; it is converted to a float before it is passed, so
                // an Int 1 becomes 1.0f.
                val fadedColor = w0.r_2.c(color, (alpha.value as Number).toFloat())
                f0.s_2.a
                q.u_2.a(androidx.compose.foundation.a_2.d(indicatorModifier, fadedColor, i4_2.a(5, composer)), composer, 0)
            }
            2->{
                val itemFactory = firstArg as t.m_2
                val itemProvider = itemFactory.b.invoke() as t.o_2
                val itemContent = secondArg as t.l_2
                // itemContent.c caches the last index at which its key was found.
                var index = itemContent.c
                val key = itemContent.a
                // Looks the key up again when the cached index no longer points at it
                if (index >= itemProvider.a() || itemProvider.b(index) != key) {
                    index = itemProvider.c(key)
                    if (index != -1) {
                        itemContent.c = index
                    }
                }
                // present is false only when the key lookup returned -1; a cached index that still
                // matches its key skips the lookup entirely.
                val present = index != -1
                val composerImpl = composer as g0.z_2
                composerImpl.j0(present)
                val groupChanged = composerImpl.g(present)
                if (present) {
                    i3.j0_2.h(itemProvider, itemFactory.a, index, itemContent.a, composer, 0)
                } else {
                    composerImpl.p(groupChanged)
                }
                composerImpl.z()
                // Runs whether or not the item was present, always keyed by the key taken from
                // itemContent.
                g0.a0_2.a(key, l.w_2(14, itemContent), composer)
            }
            else->{
                q.k_2.a
                // The 12f gap sets both the column arrangement and the corner size of both field
                // shapes.
                val gap = 12f
                val arrangement = q.h_2(gap)
                val firstState = (firstArg as g0.j1_2)
                val secondState = (secondArg as g0.j1_2)
                val composerImpl = composer as g0.z_2
                composerImpl.h0(-483455358)
                val measurePolicy = q.y_2.a(arrangement, r0.a_2.w, composerImpl)
                composerImpl.h0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap = composerImpl.o()
                val nodeConstructor = l1.l_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.m(r0.m_2.c)
                if (composerImpl.a !is g0.c_2) {
                    i3.g0_2.v()
                }
                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.w0()
                }
                i3.u_2.t(composerImpl, measurePolicy, l1.l_2.f)
                i3.u_2.t(composerImpl, localMap, l1.l_2.e)
                val setCompositeKeyHash = l1.l_2.i
                if (composerImpl.M || composerImpl.K() != compositeKeyHash) {
                    i3.f0_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                i3.f0_2.r(composerImpl, skippableContent, composerImpl, 0, 2058660585)

                // Both field values are read from their states on every call, so each field shows
                // the current state.
                val firstValue = firstState.value as String
                val firstModifier = androidx.compose.foundation.layout.c_2.c(r0.m_2.c, 1.0f)
                val firstShape = w.f_2.a(gap)
                composerImpl.h0(-944216023)
                // The change callback is rebuilt only when f reports that the state differs or
                // when the value from K() equals g0.j_2.l; otherwise the stored instance is reused
                // across calls.
                val firstChanged = composerImpl.f(firstState)
                var firstRemembered = composerImpl.K()
                val empty = g0.j_2.l
                if (firstChanged || firstRemembered == empty) {
                    firstRemembered = n.q1_2(firstState, 12)
                    composerImpl.u0(firstRemembered)
                }
                val firstOnChange = firstRemembered as d8.c_2
                composerImpl.u(false)
                // The first field passes true at the eighteenth argument with flag 12582912 and
                // uses placeholder m7.q1_2.m; the second passes false with 0 and uses m7.q1_2.n.
                n3_2.a(firstValue, firstOnChange, firstModifier, false, false, null, m7.q1_2.m, null, null, null, null, null, null, false,
                    null, null, null, true, 0, 0, null, firstShape, null, composerImpl, 1573248, 12582912, 0, 6160312)

                val secondValue = secondState.value as String
                val secondModifier = androidx.compose.foundation.layout.c_2.c(r0.m_2.c, 1.0f)
                val secondShape = w.f_2.a(gap)
                composerImpl.h0(-944215642)
                val secondChanged = composerImpl.f(secondState)
                var secondRemembered = composerImpl.K()
                if (secondChanged || secondRemembered == empty) {
                    // Ids 12 and 13 passed to n.q1_2 keep the two remembered callbacks apart, each
                    // bound to its own state.
                    secondRemembered = n.q1_2(secondState, 13)
                    composerImpl.u0(secondRemembered)
                }
                val secondOnChange = secondRemembered as d8.c_2
                composerImpl.u(false)
                n3_2.a(secondValue, secondOnChange, secondModifier, false, false, null, m7.q1_2.n, null, null, null, null, null, null, false,
                    null, null, null, false, 0, 0, null, secondShape, null, composerImpl, 1573248, 0, 0, 6291384)
                i3.f0_2.s(composerImpl, false, true, false, false)
            }
        }
    }
}
