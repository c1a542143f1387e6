/*
 * Serves as a composable content function whose body is picked by kind, with payload cast to the
 * type that branch needs. Most kinds forward to one composable and pass index, with bit 0 set,
 * through CardUtils.adjustChangedFlags as its flags, so index acts there as a flag value. Kinds 1
 * and 2 instead treat index as a position in a list. Kind 9 lays out a column and a row inline and
 * also passes index on to iconMessage. The flags argument is read only by kinds 1, 2, 4 and 9, to
 * decide whether to skip.
 */
package app.ui.compose

import androidx.compose.material3.j4_2
import androidx.compose.material3.o4
import androidx.compose.material3.u6_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.utils.ComposeUtilsKt
import app.compose.utils.LayoutUtils
import app.compose.utils.NodeUtils
import app.compose.utils.ScreenUtils
import app.compose.utils.UiUtils
import app.compose.utils.UnitUtils
import app.compose.utils.WidgetUtils
import app.ui.cards.CardUtils
import app.ui.screens2.ActiveWorkoutState
import com.galmelio.fitness.data.remote.dto.ChallengeDto
import com.galmelio.fitness.data.remote.dto.KlanItem
import com.galmelio.fitness.data.remote.dto.MonthlyChallenge

@Suppress("UNCHECKED_CAST")
class ComposableLambda(
    val index: Int,
    val kind: Int,
    val payload: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the kind 9 workout header, with state as the payload that is read each time the
     * header composes.
     */
    constructor(index: Int, state: State<ActiveWorkoutState>) : this(index, 9, state)

    override fun invoke(composer: Composer, flags: Int) {
        val changed = flags
        when (kind) {
            0 -> {
                (payload as ContentHolder).content(composer, CardUtils.adjustChangedFlags(1 or index))
            }

            1 -> {
                // Worked case: flags 6 gives 6 and 0xb = 2, so the composer's H() is asked and, if
                // it is true, b0() is called and nothing is emitted; flags 7 gives 3 and always
                // composes.
                if ((changed and 0xb) == 2) {
                    val impl = composer as g0.z_2
                    if (impl.H()) {
                        impl.b0()
                        return
                    }
                }
                val listScope = payload as r.m_2
                // The interval holding index is looked up, and index minus that interval's a value
                // is the offset handed to the item content; index 7 in an interval whose a is 5
                // gives offset 2.
                val interval = listScope.b.c.c(index)
                val localIndex = index - interval.a
                val itemContent = (interval.c as r.f_2).c
                itemContent.W(listScope.c, localIndex, composer, 0)
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as g0.z_2
                    if (impl.H()) {
                        impl.b0()
                        return
                    }
                }
                val interval = (payload as s.n_2).b.d.c(index)
                // Same lookup as kind 1, but the content gets the fixed s.q_2.a scope and flags 6
                // instead of the payload's c and 0.
                val localIndex = index - interval.a
                (interval.c as s.j_2).d.W(s.q_2.a, localIndex, composer, 6)
            }

            3 -> {
                ScreenUtils.renderContent(payload as z.b0, composer, CardUtils.adjustChangedFlags(1 or index))
            }

            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as g0.z_2
                    if (impl.H()) {
                        impl.b0()
                        return
                    }
                }
                val sheetState = payload as o4
                val impl = composer as g0.z_2
                impl.h0(1157296644)
                val stateChanged = impl.f(sheetState)
                var onClick = impl.K()
                // A new handler j4_2(sheetState, 2) is built only when f reports sheetState as
                // changed or K() returns g0.j_2.l, and that new handler is handed to u0; otherwise
                // the value from K() is reused.
                if (stateChanged || onClick == g0.j_2.l) {
                    onClick = j4_2(sheetState, 2)
                    impl.u0(onClick)
                }
                impl.u(false)
                WidgetUtils.actionButton(
                    onClick as () -> Unit, null, false, null, null,
                    androidx.compose.material3.l1_2.a, composer, 196608, 30
                )
            }

            5 -> {
                (payload as androidx.compose.ui.platform.g1_2).a(composer, CardUtils.adjustChangedFlags(index or 1))
            }

            6 -> {
                (payload as e2.o_2).a(composer, CardUtils.adjustChangedFlags(index or 1))
            }

            7 -> {
                (payload as e2.r_2).a(composer, CardUtils.adjustChangedFlags(index or 1))
            }

            8 -> {
                WidgetUtils.navContent(
                    payload as androidx.navigation.compose.n_2, composer, CardUtils.adjustChangedFlags(index or 1)
                )
            }

            9 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as g0.z_2
                    if (impl.H()) {
                        impl.b0()
                        return
                    }
                }
                val stateObj = payload as State<ActiveWorkoutState>
                val impl = composer as g0.z_2
                // Column: a row with the workout name and the icon, then the progress line
                impl.h0(-483455358)
                val modifier = r0.m_2.c
                val columnPolicy = q.y_2.a(q.k_2.c, r0.a_2.w, impl)
                impl.h0(-1323940314)
                val columnHash = impl.N
                val columnLocals = impl.o()
                val createNode = l1.l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.m(modifier)
                // Computed once and checked again before the row, ahead of each k0 call.
                val validApplier = impl.a is g0.c_2
                if (!validApplier) {
                    ComposeUtilsKt.reportInvalidApplier()
                    throw NullPointerException()
                }
                impl.k0()
                // When M is true a fresh node is made from createNode, otherwise w0 is called; the
                // policy and locals are written in either case.
                if (impl.M) {
                    impl.n(createNode)
                } else {
                    impl.w0()
                }
                val setPolicy = l1.l_2.f
                NodeUtils.update(impl, columnPolicy, setPolicy)
                val setLocals = l1.l_2.e
                NodeUtils.update(impl, columnLocals, setLocals)
                val setHash = l1.l_2.i
                if (impl.M || impl.K() != columnHash) {
                    LayoutUtils.setCompositeHash(columnHash, impl, columnHash, setHash)
                }
                LayoutUtils.startContent(impl, columnContent, impl, 0, 2058660585)
                val verticalAlignment = r0.a_2.u
                impl.h0(693286680)
                val rowPolicy = q.b1_2.a(q.k_2.a, verticalAlignment, impl)
                impl.h0(-1323940314)
                // The row goes through the same steps as the column and reuses createNode, the
                // setters and validApplier from above.
                val rowHash = impl.N
                val rowLocals = impl.o()
                val rowContent = androidx.compose.ui.layout.a_2.m(modifier)
                if (!validApplier) {
                    ComposeUtilsKt.reportInvalidApplier()
                    throw NullPointerException()
                }
                impl.k0()
                if (impl.M) {
                    impl.n(createNode)
                } else {
                    impl.w0()
                }
                NodeUtils.update(impl, rowPolicy, setPolicy)
                NodeUtils.update(impl, rowLocals, setLocals)
                if (impl.M || impl.K() != rowHash) {
                    LayoutUtils.setCompositeHash(rowHash, impl, rowHash, setHash)
                }
                LayoutUtils.startContent(impl, rowContent, impl, 0, 2058660585)
                u6_2.b(
                    stateObj.value.workoutName, null, 0L, 0L, null, w1.c0.v, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, impl, 196608, 0, 131038
                )
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.l(modifier, 6), impl, 6)
                u6_2.b(
                    "\uD83D\uDCAA", null, 0L, UnitUtils.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, impl, 3078, 0, 131062
                )
                // Closes the row opened by the second startContent, so iconMessage below sits in
                // the column under the row; the last endContent closes the column.
                LayoutUtils.endContent(impl, false, true, false, false)
                // Gets index together with the exercise count of the current state value, plus a
                // modifier built with 120.
                ComposeUtilsKt.iconMessage(
                    index, stateObj.value.exercises.size, androidx.compose.foundation.layout.c_2.l(modifier, 120),
                    impl, 384, 0
                )
                LayoutUtils.endContent(impl, false, true, false, false)
            }

            10 -> {
                val titleText = payload as String
                // Unlike the other forwarders, k_2.e takes the flags first and the title last.
                kotlin.jvm.internal.k_2.e(CardUtils.adjustChangedFlags(index or 1), composer, titleText)
            }

            11 -> {
                m8.b0.e(payload as ChallengeDto, composer, CardUtils.adjustChangedFlags(index or 1))
            }

            12 -> {
                CardUtils.monthlyChallengeCard(payload as MonthlyChallenge, composer, CardUtils.adjustChangedFlags(index or 1))
            }

            13 -> {
                CardUtils.klanCard(payload as KlanItem, composer, CardUtils.adjustChangedFlags(index or 1))
            }

            else -> {
                // Reached by kind 14 and above and by negative kinds.
                val t = payload as d8.g_2
                UiUtils.titleRow(t, composer, CardUtils.adjustChangedFlags(index or 1))
            }
        }
    }
}
