/*
 * Builds the Compose content for one challenge from a ChallengeDto, choosing a layout by the
 * variant number stored beside it. invoke is the entry point: it casts its three arguments, sends
 * variants 1 and 2 to drawChallengeCard and every other variant to renderChallengeItem, and always
 * returns Unit. renderChallengeItem either hands the dto to challengeHeroCard or passes a new
 * ChallengeItemContent of variant 2 to i3.d0_2.h inside an i3.r_2.b call, and that object's invoke
 * routes to drawChallengeCard. drawChallengeCard emits nested layout blocks, each opened by the
 * same fixed run of composer calls and closed by one i3.f0_2.s call. It fills them with text and
 * progress values derived from the dto's title, description, currentValue, goalValue, goalType and
 * participantCount, and no state is kept beyond the two val fields.
 */
package app.ui.screens2

import app.compose.utils.NavIcons
import app.ui.components.challengeHeroCard
import app.ui.theme.TextColors
import com.galmelio.fitness.data.remote.dto.ChallengeDto
import kotlin.jvm.internal.Lambda

/**
 * Content lambda for a challenge. [variant] 0 renders the list item through [challengeHeroCard],
 * 1 the gradient challenge card content, 2 the compact community challenge card content and any
 * other value a list item wrapping variant 2 in a card.
 */
class ChallengeItemContent(dto: ChallengeDto, variant: Int) :
        Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    @JvmField val variant: Int = variant
    /**
     * The dto every text and progress value is read from; it is set once from the constructor and,
     * for the card path, handed unchanged to a new ChallengeItemContent of variant 2.
     */
    @JvmField val challenge: ChallengeDto = dto

    /**
     * Reached from invoke for variants 1 and 2 only, so the else branch below effectively serves
     * variant 2. cardScope is received but not read. composer must be a g0.z_2, because both
     * branches cast it without a type check, and a different type throws ClassCastException at the
     * cast.
     */
    fun drawChallengeCard(cardScope: q.z_2, composer: g0.k_2, changed: Int) {
        // These alignment and modifier values are read once and shared by both branches; changing
        // one of them here changes every block that uses it.
        val topAlignment = r0.a_2.t
        val centerAlignment = r0.a_2.u
        // Passed as the fourth argument of every i3.f0_2.r call and as the last argument of
        // barLayout.invoke, so all blocks receive the same 0.
        val integer = 0
        val endAlignment = r0.a_2.w
        // fillModifier is the base of every modifier chain in both branches; each padding, size or
        // shape call starts from it rather than from the previous block's modifier.
        val fillModifier = r0.m_2.c
        val dto = challenge
        // Variant 1 gets the gradient card with header, progress and three stats; any other value
        // gets the compact community layout.
        when (variant) {
            1 -> {
                // The early exit needs both conditions. changed = 16 or 18 gives 16 after masking
                // with 81 (18 is 0b0010010, 81 is 0b1010001), so H() is consulted. changed = 17
                // gives 17 and 80 gives 80, so content is always built in those cases. When H()
                // returns true, b0() runs and nothing below executes.
                if ((changed and 81) == 16) {
                    val composerImpl = composer as g0.z_2
                    if (composerImpl.H()) {
                        composerImpl.b0()
                        return
                    }
                }

                val surfaceAlpha = w0.m_2.a
                // The two entries are order sensitive: index 0 holds TextColors.cardBackground and
                // index 1 holds gradientEnd transformed with 0.9f. Both are wrapped in w0.r_2
                // before being spread into i3.m0_2.C.
                val gradientColors = arrayOfNulls<w0.r_2>(2)
                val startColor = TextColors.cardBackground
                gradientColors[0] = w0.r_2(startColor)
                val endColor = w0.r_2.c(TextColors.gradientEnd, 0.9f)
                gradientColors[1] = w0.r_2(endColor)
                // The resulting modifier is only used for the outermost block, through a_2.m at
                // boxLayout; inner blocks start again from fillModifier, so they do not repeat the
                // background.
                val backgroundModifier =
                        androidx.compose.foundation.a_2.c(
                                fillModifier,
                                androidx.compose.material3.d5_2.c(i3.m0_2.C(*gradientColors)),
                                null,
                                6
                        )
                // This second cast runs on every path that gets past the early exit, not only when
                // the bit test held.
                val composerImpl = composer as g0.z_2

                // Box with the gradient background
                composerImpl.h0(733328855)
                // boxAlignment is reused for the progress block further down, so both q.u_2.c
                // blocks share it.
                val boxAlignment = r0.a_2.l
                val boxMeasure = q.u_2.c(boxAlignment, false, composerImpl)
                // From here to the i3.f0_2.r call is the opening sequence copied for every block:
                // read N and o() first, run k0(), then exactly one of n(nodeInit) or w0() chosen
                // by M, then write the measure policy and o() result through i3.u_2.t. Keep this
                // order when adding a block.
                composerImpl.h0(-1323940314)
                val compositionLocal = composerImpl.N
                val applierRef = composerImpl.o()
                val nodeInit = l1.l_2.b
                val boxLayout = androidx.compose.ui.layout.a_2.m(backgroundModifier)
                // composerImpl.a is read once into slotComposer but re-tested before each block in
                // this branch, whereas the else branch tests it once into hasApplier.
                val slotComposer = composerImpl.a
                // When slotComposer is not a g0.c_2, i3.g0_2.v() is called before the block is
                // opened; the same test precedes all nine blocks in this branch.
                if (slotComposer !is g0.c_2) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                val setMeasure = l1.l_2.f
                // The measure policy is written with setMeasure before the o() result is written
                // with setDensity, in the same order for every block.
                i3.u_2.t(composerImpl, boxMeasure, setMeasure)
                val setDensity = l1.l_2.e
                i3.u_2.t(composerImpl, applierRef, setDensity)
                val setCompLocal = l1.l_2.i
                // The composition value read from N before k0() is written only when M is true or
                // when i3.g0_2.h reports it differs from K(). It is passed twice to i3.f0_2.o, as
                // first and third arguments.
                if (composerImpl.M ||
                                !i3.g0_2.h(composerImpl.K(), compositionLocal)
                ) {
                    i3.f0_2.o(compositionLocal, composerImpl, compositionLocal, setCompLocal)
                }

                // Finishes opening the block with boxLayout, the shared 0 and the constant
                // 2058660585. Every block but the summary row in the else branch uses this single
                // call.
                i3.f0_2.r(composerImpl, boxLayout, composerImpl, integer, 2058660585)

                // Padded column holding header, progress bar and stats
                val columnPadding = androidx.compose.foundation.layout.a_2.m(fillModifier, 22f)
                // Blocks whose measure policy comes from q.y_2.a open with h0(-483455358), those
                // from q.b1_2.a with h0(693286680) and those from q.u_2.c with h0(733328855). A
                // new block should copy the whole sequence of the one it resembles.
                composerImpl.h0(-483455358)
                // columnArrangement is shared by the padded column, the title column and the three
                // stat columns; only their alignment argument differs.
                val columnArrangement = q.k_2.c
                val columnMeasure = q.y_2.a(columnArrangement, endAlignment, composerImpl)
                composerImpl.h0(-1323940314)
                val columnCompLocal = composerImpl.N
                val columnApplier = composerImpl.o()
                val columnLayout = androidx.compose.ui.layout.a_2.m(columnPadding)
                if (slotComposer !is g0.c_2) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                i3.u_2.t(composerImpl, columnMeasure, setMeasure)
                i3.u_2.t(composerImpl, columnApplier, setDensity)
                if (composerImpl.M ||
                                !i3.g0_2.h(composerImpl.K(), columnCompLocal)
                ) {
                    i3.f0_2.o(columnCompLocal, composerImpl, columnCompLocal, setCompLocal)
                }

                i3.f0_2.r(composerImpl, columnLayout, composerImpl, integer, 2058660585)

                // Header row: globe icon next to title and description
                composerImpl.h0(693286680)
                // The header row pairs arrangement q.k_2.a with centerAlignment, the same pair the
                // label row uses in the else branch.
                val rowMeasure = q.b1_2.a(q.k_2.a, centerAlignment, composerImpl)
                composerImpl.h0(-1323940314)
                val rowCompLocal = composerImpl.N
                val rowApplier = composerImpl.o()
                val rowLayout = androidx.compose.ui.layout.a_2.m(fillModifier)
                if (slotComposer !is g0.c_2) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                i3.u_2.t(composerImpl, rowMeasure, setMeasure)
                i3.u_2.t(composerImpl, rowApplier, setDensity)
                if (composerImpl.M ||
                                !i3.g0_2.h(composerImpl.K(), rowCompLocal)
                ) {
                    i3.f0_2.o(rowCompLocal, composerImpl, rowCompLocal, setCompLocal)
                }

                i3.f0_2.r(composerImpl, rowLayout, composerImpl, integer, 2058660585)
                // The globe string is fixed and takes no dto data; its size is i3.g_2.s(28),
                // against 20 in the compact layout.
                androidx.compose.material3.u6_2.b(
                        "🌍",
                        null,
                        0L,
                        i3.g_2.s(28),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        3078,
                        0,
                        131062
                )
                // The 12f value serves twice: as the gap after the globe through c_2.l and as the
                // gap below the progress block through c_2.e.
                val colSepModifier = 12f
                androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.l(fillModifier, colSepModifier),
                        composerImpl,
                        6
                )
                // The title column sits inside the header row, so the two i3.f0_2.s calls after
                // the description close it first and the row second.
                composerImpl.h0(-483455358)
                val titleMeasure = q.y_2.a(columnArrangement, endAlignment, composerImpl)
                composerImpl.h0(-1323940314)
                val titleCompLocal = composerImpl.N
                val titleApplier = composerImpl.o()
                val titleLayout = androidx.compose.ui.layout.a_2.m(fillModifier)
                if (slotComposer !is g0.c_2) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                i3.u_2.t(composerImpl, titleMeasure, setMeasure)
                i3.u_2.t(composerImpl, titleApplier, setDensity)
                if (composerImpl.M ||
                                !i3.g0_2.h(composerImpl.K(), titleCompLocal)
                ) {
                    i3.f0_2.o(titleCompLocal, composerImpl, titleCompLocal, setCompLocal)
                }

                i3.f0_2.r(composerImpl, titleLayout, composerImpl, integer, 2058660585)
                val title = dto.title
                // textColor and titleWeight are reused for the title, the percentage and all three
                // stat values. The captions pass textColor through w0.r_2.c with a factor instead
                // of using it directly.
                val textColor = w0.r_2.c
                val titleWeight = w1.c0.v
                androidx.compose.material3.u6_2.b(
                        title,
                        null,
                        textColor,
                        i3.g_2.s(22),
                        null,
                        titleWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        200064,
                        0,
                        131026
                )
                // The description passes textColor through w0.r_2.c with 0.6f, at size 13, and
                // adds no weight argument.
                androidx.compose.material3.u6_2.b(
                        dto.description,
                        null,
                        w0.r_2.c(textColor, 0.6f),
                        i3.g_2.s(13),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        3456,
                        0,
                        131058
                )
                // Closes the title column, and the next call closes the header row; removing
                // either leaves the later blocks nested one level too deep.
                i3.f0_2.s(composerImpl, false, true, false, false)
                i3.f0_2.s(composerImpl, false, true, false, false)
                // The 20f gap uses c_2.e like the other vertical gaps, separating the header row
                // from the progress block.
                androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.e(fillModifier, 20f),
                        composerImpl,
                        6
                )
                // For currentValue 30 and goalValue 120, the ratio 0.25 is converted to 0.25f and
                // passed with 0f and 1f to i3.c_2.u. A goalValue of 0, a negative value or NaN
                // fails the > 0.0 test, so level is 0f and no division runs.
                val level =
                        if (dto.goalValue > 0.0) {
                            i3.c_2.u(
                                    (dto.currentValue / dto.goalValue).toFloat(),
                                    0f,
                                    1f
                            )
                        } else {
                            0f
                        }
                // Looked up once from dto.goalType; only its unitLabel is used, appended after
                // both the current and the goal figures.
                val goalIcon = NavIcons.fromValue(dto.goalType)

                // Rounded progress bar with the percentage centered on it
                val progressModifier =
                        androidx.compose.ui.draw.a_2.b(
                                androidx.compose.foundation.layout.c_2.e(
                                        androidx.compose.foundation.layout.c_2.c(fillModifier, 1.0f),
                                        28f
                                ),
                                w.f_2.a(14f)
                        )
                // progressModifier applies c_2.c with 1.0f, then c_2.e with 28f, then draw.a_2.b
                // with w.f_2.a(14f); the 14f is half of the 28f height.
                composerImpl.h0(733328855)
                val progressMeasure = q.u_2.c(boxAlignment, false, composerImpl)
                composerImpl.h0(-1323940314)
                val progressCompLocal = composerImpl.N
                val progressApplier = composerImpl.o()
                val progressLayout = androidx.compose.ui.layout.a_2.m(progressModifier)
                if (slotComposer !is g0.c_2) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                i3.u_2.t(composerImpl, progressMeasure, setMeasure)
                i3.u_2.t(composerImpl, progressApplier, setDensity)
                if (composerImpl.M ||
                                !i3.g0_2.h(composerImpl.K(), progressCompLocal)
                ) {
                    i3.f0_2.o(progressCompLocal, composerImpl, progressCompLocal, setCompLocal)
                }

                i3.f0_2.r(composerImpl, progressLayout, composerImpl, integer, 2058660585)
                // boxScope is only used to position the percentage text inside this block, through
                // boxScope.c(r0.a_2.o).
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val fillSize = androidx.compose.foundation.layout.c_2.b(fillModifier)
                // The arguments are positional: level comes first, TextColors.accent comes before
                // textColor taken with 0.12f, and fillSize, built from c_2.b(fillModifier), comes
                // last. Swapping the two colours swaps their roles.
                androidx.compose.material3.u3_2.c(
                        level,
                        0,
                        3504,
                        16,
                        TextColors.accent,
                        w0.r_2.c(textColor, 0.12f),
                        composerImpl,
                        fillSize
                )
                // toInt truncates toward zero, so a level of 0.256f gives 25.6, shown as "25%". A
                // zero goalValue shows "0%" because level is 0f.
                androidx.compose.material3.u6_2.b(
                        (level * 100)
                                .toInt()
                                .toString() +
                                "%",
                        boxScope.c(r0.a_2.o),
                        textColor,
                        i3.g_2.s(13),
                        null,
                        titleWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        200064,
                        0,
                        131024
                )
                // Closes the progress block; the stats row that follows is a sibling of it inside
                // the padded column.
                i3.f0_2.s(composerImpl, false, true, false, false)
                // Reuses colSepModifier (12f) as the gap between the progress block and the stats
                // row.
                androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.e(fillModifier, colSepModifier),
                        composerImpl,
                        6
                )

                // Stats row: current value, participants and goal
                val statsModifier = androidx.compose.foundation.layout.c_2.c(fillModifier, 1.0f)
                // spaceBetween with topAlignment is the row setup shared with the summary row of
                // the compact layout.
                val spaceBetween = q.k_2.g
                composerImpl.h0(693286680)
                val statsMeasure = q.b1_2.a(spaceBetween, topAlignment, composerImpl)
                composerImpl.h0(-1323940314)
                val statsCompLocal = composerImpl.N
                val statsApplier = composerImpl.o()
                val statsLayout = androidx.compose.ui.layout.a_2.m(statsModifier)
                if (slotComposer !is g0.c_2) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                i3.u_2.t(composerImpl, statsMeasure, setMeasure)
                i3.u_2.t(composerImpl, statsApplier, setDensity)
                if (composerImpl.M ||
                                !i3.g0_2.h(composerImpl.K(), statsCompLocal)
                ) {
                    i3.f0_2.o(statsCompLocal, composerImpl, statsCompLocal, setCompLocal)
                }

                i3.f0_2.r(composerImpl, statsLayout, composerImpl, integer, 2058660585)
                // The current, warriors and goal columns share columnArrangement but take
                // endAlignment, r0.a_2.x and r0.a_2.y respectively.
                composerImpl.h0(-483455358)
                val currentMeasure = q.y_2.a(columnArrangement, endAlignment, composerImpl)
                composerImpl.h0(-1323940314)
                val currentCompLocal = composerImpl.N
                val currentApplier = composerImpl.o()
                val currentLayout = androidx.compose.ui.layout.a_2.m(fillModifier)
                if (slotComposer !is g0.c_2) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                i3.u_2.t(composerImpl, currentMeasure, setMeasure)
                i3.u_2.t(composerImpl, currentApplier, setDensity)
                if (composerImpl.M ||
                                !i3.g0_2.h(composerImpl.K(), currentCompLocal)
                ) {
                    i3.f0_2.o(currentCompLocal, composerImpl, currentCompLocal, setCompLocal)
                }

                i3.f0_2.r(composerImpl, currentLayout, composerImpl, integer, 2058660585)
                // toLong truncates toward zero, so a currentValue of 12.9 is shown as "12 "
                // followed by unitLabel, and a NaN becomes 0.
                val currentValue = dto.currentValue.toLong()
                val unitLabel = goalIcon.unitLabel
                androidx.compose.material3.u6_2.b(
                        currentValue.toString() +
                                " " +
                                unitLabel,
                        null,
                        textColor,
                        i3.g_2.s(16),
                        null,
                        titleWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        200064,
                        0,
                        131026
                )
                // The three captions share size 11 and textColor taken with 0.4f, and all three
                // are fixed English strings.
                androidx.compose.material3.u6_2.b(
                        "Current",
                        null,
                        w0.r_2.c(textColor, 0.4f),
                        i3.g_2.s(11),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        3462,
                        0,
                        131058
                )
                // Closes the current column so that the warriors column opens as its sibling
                // inside the stats row.
                i3.f0_2.s(composerImpl, false, true, false, false)

                // The middle column's alignment differs from the current column's endAlignment.
                val x = r0.a_2.x
                composerImpl.h0(-483455358)
                val warriorsMeasure = q.y_2.a(columnArrangement, x, composerImpl)
                composerImpl.h0(-1323940314)
                val warriorsCompLocal = composerImpl.N
                val warriorsApplier = composerImpl.o()
                val warriorsLayout = androidx.compose.ui.layout.a_2.m(fillModifier)
                if (slotComposer !is g0.c_2) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                i3.u_2.t(composerImpl, warriorsMeasure, setMeasure)
                i3.u_2.t(composerImpl, warriorsApplier, setDensity)
                if (composerImpl.M ||
                                !i3.g0_2.h(composerImpl.K(), warriorsCompLocal)
                ) {
                    i3.f0_2.o(warriorsCompLocal, composerImpl, warriorsCompLocal, setCompLocal)
                }

                i3.f0_2.r(composerImpl, warriorsLayout, composerImpl, integer, 2058660585)
                // participantCount is printed as is, in TextColors.secondaryAccent, with no unit
                // suffix.
                androidx.compose.material3.u6_2.b(
                        dto.participantCount.toString(),
                        null,
                        TextColors.secondaryAccent,
                        i3.g_2.s(16),
                        null,
                        titleWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        200064,
                        0,
                        131026
                )
                androidx.compose.material3.u6_2.b(
                        "Warriors",
                        null,
                        w0.r_2.c(textColor, 0.4f),
                        i3.g_2.s(11),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        3462,
                        0,
                        131058
                )
                // Closes the warriors column.
                i3.f0_2.s(composerImpl, false, true, false, false)

                // The goal column's alignment is r0.a_2.y.
                val y = r0.a_2.y
                composerImpl.h0(-483455358)
                val goalMeasure = q.y_2.a(columnArrangement, y, composerImpl)
                composerImpl.h0(-1323940314)
                val goalCompLocal = composerImpl.N
                val goalApplier = composerImpl.o()
                val goalLayout = androidx.compose.ui.layout.a_2.m(fillModifier)
                if (slotComposer !is g0.c_2) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                i3.u_2.t(composerImpl, goalMeasure, setMeasure)
                i3.u_2.t(composerImpl, goalApplier, setDensity)
                if (composerImpl.M ||
                                !i3.g0_2.h(composerImpl.K(), goalCompLocal)
                ) {
                    i3.f0_2.o(goalCompLocal, composerImpl, goalCompLocal, setCompLocal)
                }

                i3.f0_2.r(composerImpl, goalLayout, composerImpl, integer, 2058660585)
                // goalValue is truncated the same way as currentValue, so 10000.0 is shown as
                // "10000 " plus unitLabel. A goalValue of 0 is still printed even though the
                // percentage falls back to 0.
                androidx.compose.material3.u6_2.b(
                        dto.goalValue
                                .toLong()
                                .toString() +
                                " " +
                                unitLabel,
                        null,
                        textColor,
                        i3.g_2.s(16),
                        null,
                        titleWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        200064,
                        0,
                        131026
                )
                androidx.compose.material3.u6_2.b(
                        "Goal",
                        null,
                        w0.r_2.c(textColor, 0.4f),
                        i3.g_2.s(11),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        3462,
                        0,
                        131058
                )
                // These four calls close the goal column, the stats row, the padded column and the
                // outer gradient block, in that order; the count must match the blocks still open.
                i3.f0_2.s(composerImpl, false, true, false, false)
                i3.f0_2.s(composerImpl, false, true, false, false)
                i3.f0_2.s(composerImpl, false, true, false, false)
                i3.f0_2.s(composerImpl, false, true, false, false)
            }
            else -> {
                // The same masked test and early exit as in the variant 1 branch.
                if ((changed and 81) == 16) {
                    val composerImpl = composer as g0.z_2
                    if (composerImpl.H()) {
                        composerImpl.b0()
                        return
                    }
                }

                // Padding is 16f here against 22f in the gradient layout, and no background
                // modifier is applied.
                val columnPadding = androidx.compose.foundation.layout.a_2.m(fillModifier, 16f)
                val composerImpl = composer as g0.z_2

                // Padded column holding label, title, progress bar and summary
                composerImpl.h0(-483455358)
                // The outer column passes q.k_2.c directly instead of a shared local, with the
                // same endAlignment as the gradient layout's columns.
                val measurePolicy = q.y_2.a(q.k_2.c, endAlignment, composerImpl)
                composerImpl.h0(-1323940314)
                val compositionLocal = composerImpl.N
                val applierRef = composerImpl.o()
                val nodeInit = l1.l_2.b
                val setLayoutNode = androidx.compose.ui.layout.a_2.m(columnPadding)
                // Computed once and reused before the three blocks of this branch; when false,
                // i3.g0_2.v() runs before each block.
                val hasApplier = composerImpl.a is g0.c_2
                if (!hasApplier) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                val setMeasure = l1.l_2.f
                i3.u_2.t(composerImpl, measurePolicy, setMeasure)
                val setDensity = l1.l_2.e
                i3.u_2.t(composerImpl, applierRef, setDensity)
                val setCompLocal = l1.l_2.i
                if (composerImpl.M ||
                        !i3.g0_2.h(composerImpl.K(), compositionLocal)
                ) {
                    i3.f0_2.o(compositionLocal, composerImpl, compositionLocal, setCompLocal)
                }

                i3.f0_2.r(composerImpl, setLayoutNode, composerImpl, integer, 2058660585)

                // Label row: globe icon and "Community Challenge"
                composerImpl.h0(693286680)
                // The label row uses the same arrangement and centerAlignment pair as the header
                // row of variant 1.
                val measurePolicy3 = q.b1_2.a(q.k_2.a, centerAlignment, composerImpl)
                composerImpl.h0(-1323940314)
                val compositionLocal3 = composerImpl.N
                val setLayoutNode2 = composerImpl.o()
                val setLayoutNode3 = androidx.compose.ui.layout.a_2.m(fillModifier)
                if (!hasApplier) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                i3.u_2.t(composerImpl, measurePolicy3, setMeasure)
                i3.u_2.t(composerImpl, setLayoutNode2, setDensity)
                if (composerImpl.M ||
                        !i3.g0_2.h(composerImpl.K(), compositionLocal3)
                ) {
                    i3.f0_2.o(compositionLocal3, composerImpl, compositionLocal3, setCompLocal)
                }

                i3.f0_2.r(composerImpl, setLayoutNode3, composerImpl, integer, 2058660585)
                // The globe is size 20 here against 28 in variant 1.
                androidx.compose.material3.u6_2.b(
                        "🌍",
                        null,
                        0L,
                        i3.g_2.s(20),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        3078,
                        0,
                        131062
                )
                // colSepModifier (8f) is used four times: the gap after the globe, the gaps below
                // the label row and below the title, and the height of the progress track.
                // Changing it resizes the track too.
                val colSepModifier = 8f
                androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.l(fillModifier, colSepModifier),
                        composerImpl,
                        6
                )
                // TextColors.accent colours the label, the progress bar and the percent text, so
                // one change restyles all three.
                val progressColor = TextColors.accent
                // labelWeight comes from w1.c0.t, not the w1.c0.v used by variant 1, and is shared
                // by the label, the title and the percent text.
                val labelWeight = w1.c0.t
                // Unlike the other text calls, this one passes i3.g_2.s(1) in the eighth position
                // where the rest pass 0L.
                androidx.compose.material3.u6_2.b(
                        "Community Challenge",
                        null,
                        progressColor,
                        i3.g_2.s(12),
                        null,
                        labelWeight,
                        null,
                        i3.g_2.s(1),
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        12782982,
                        0,
                        130898
                )
                // Closes the label row before the title, which is a direct child of the outer
                // column.
                i3.f0_2.s(composerImpl, false, true, false, false)
                androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.e(fillModifier, colSepModifier),
                        composerImpl,
                        6
                )
                // The compact layout shows only the title, at size 16, and never reads
                // dto.description.
                val title = dto.title
                val textColor = w0.r_2.c
                androidx.compose.material3.u6_2.b(
                        title,
                        null,
                        textColor,
                        i3.g_2.s(16),
                        null,
                        labelWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        200064,
                        0,
                        131026
                )
                androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.e(fillModifier, colSepModifier),
                        composerImpl,
                        6
                )
                // The raw ratio is used, not level, so currentValue 150 with goalValue 100 gives
                // 150 and "150% done", and 45.5 with 100 gives 45 after truncation. A goalValue of
                // 0 or below gives 0.
                val percentDone =
                        if (dto.goalValue > 0.0) {
                            (100 * (dto.currentValue / dto.goalValue)).toInt()
                        } else {
                            0
                        }
                // Same guard and i3.c_2.u call as in the variant 1 branch, computed separately
                // from percentDone.
                val level =
                        if (dto.goalValue > 0.0) {
                            i3.c_2.u(
                                    (dto.currentValue / dto.goalValue).toFloat(),
                                    0f,
                                    1f
                            )
                        } else {
                            0f
                        }
                // The track height is colSepModifier (8f) and w.f_2.a(4f) gets half of it.
                val trackModifier =
                        androidx.compose.ui.draw.a_2.b(
                                androidx.compose.foundation.layout.c_2.e(
                                        androidx.compose.foundation.layout.c_2.c(fillModifier, 1.0f),
                                        colSepModifier
                                ),
                                w.f_2.a(4f)
                        )
                // trackModifier is passed last, and the 0.1f factor on textColor differs from the
                // 0.12f used by the larger bar.
                androidx.compose.material3.u3_2.c(
                        level,
                        0,
                        3456,
                        16,
                        progressColor,
                        w0.r_2.c(textColor, 0.1f),
                        composerImpl,
                        trackModifier
                )
                // The 6f gap separates the bar from the summary row and is the only gap here not
                // taken from colSepModifier.
                androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.e(fillModifier, 6f),
                        composerImpl,
                        6
                )

                // Summary row: percentage done and participant count
                val barApplier = androidx.compose.foundation.layout.c_2.c(fillModifier, 1.0f)
                // The summary row shares spaceBetween and topAlignment with the stats row of the
                // gradient layout.
                val spaceBetween = q.k_2.g
                composerImpl.h0(693286680)
                val barMeasure = q.b1_2.a(spaceBetween, topAlignment, composerImpl)
                composerImpl.h0(-1323940314)
                val barCompLocal = composerImpl.N
                val barApplier8 = composerImpl.o()
                // barApplier is the width modifier built just above; its a_2.m result is invoked
                // directly below instead of through i3.f0_2.r.
                val barLayout = androidx.compose.ui.layout.a_2.m(barApplier)
                if (!hasApplier) {
                    i3.g0_2.v()
                }

                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeInit)
                } else {
                    composerImpl.w0()
                }

                i3.u_2.t(composerImpl, barMeasure, setMeasure)
                i3.u_2.t(composerImpl, barApplier8, setDensity)
                if (composerImpl.M ||
                        !i3.g0_2.h(composerImpl.K(), barCompLocal)
                ) {
                    i3.f0_2.o(barCompLocal, composerImpl, barCompLocal, setCompLocal)
                }

                // The block is opened by invoking barLayout with a g0.q2_2 wrapping composerImpl
                // and the shared 0, followed by h0 with the same 2058660585 that the i3.f0_2.r
                // calls receive.
                barLayout.invoke(g0.q2_2(composerImpl), composerImpl, integer)
                composerImpl.h0(2058660585)
                // percentDone may exceed 100, since it is not passed through i3.c_2.u.
                androidx.compose.material3.u6_2.b(
                        percentDone.toString() + "% done",
                        null,
                        progressColor,
                        i3.g_2.s(12),
                        null,
                        labelWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        200064,
                        0,
                        131026
                )
                // The participant count takes the fixed " warriors" suffix, with textColor taken
                // with 0.5f.
                androidx.compose.material3.u6_2.b(
                        dto.participantCount.toString() + " warriors",
                        null,
                        w0.r_2.c(textColor, 0.5f),
                        i3.g_2.s(11),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        3456,
                        0,
                        131058
                )
                // Closes the summary row, and the next call closes the outer padded column; two
                // closes match the two blocks still open.
                i3.f0_2.s(composerImpl, false, true, false, false)
                i3.f0_2.s(composerImpl, false, true, false, false)
            }
        }
    }

    /**
     * Reached from invoke for variant 0 and for any variant other than 1 or 2; lazyScope is
     * received but not read.
     */
    fun renderChallengeItem(lazyScope: r.c_2, composer: g0.k_2, changed: Int) {
        val dto = challenge
        when (variant) {
            // Variant 0 has no layout of its own and delegates everything to challengeHeroCard
            // after the same masked early exit.
            0 -> {
                if ((changed and 81) == 16) {
                    val composerImpl = composer as g0.z_2
                    if (composerImpl.H()) {
                        composerImpl.b0()
                        return
                    }
                }

                // composer is passed without a cast here, so this path does not require a g0.z_2
                // unless the early-exit test casts it.
                challengeHeroCard(dto, composer, 0)
            }
            else -> {
                // Any other variant places a new ChallengeItemContent(dto, 2) through i3.d0_2.h
                // with the fixed key 1234275477 into an i3.r_2.b call. Its modifier is full width
                // via c_2.c with 1.0f and padded 16f and 4f through a_2.n, with shape w.f_2.a(20f)
                // and colour settings from o1_2.d built on TextColors.cardBackground. A new
                // instance is built on each pass through this branch.
                if ((changed and 81) == 16) {
                    val composerImpl = composer as g0.z_2
                    if (composerImpl.H()) {
                        composerImpl.b0()
                        return
                    }
                }

                // Card whose content is the compact community challenge (variant 2)
                i3.r_2.b(
                        androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.c_2.c(r0.m_2.c, 1.0f),
                                16f,
                                4f
                        ),
                        w.f_2.a(20f),
                        androidx.compose.material3.o1_2.d(TextColors.cardBackground, composer, 6, 14),
                        null,
                        null,
                        i3.d0_2.h(composer, 1234275477, ChallengeItemContent(dto, 2)),
                        composer,
                        196614,
                        24
                )
            }
        }
    }

    /**
     * The arguments are cast without checks: a wrong type throws ClassCastException, and p3 may be
     * any Number, since only its toInt() value is used.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val unit = Unit
        when (variant) {
            // Variants 1 and 2 go to drawChallengeCard and all others to renderChallengeItem,
            // matching how each method splits variants internally.
            0 -> renderChallengeItem(p1 as r.c_2, p2 as g0.k_2, (p3 as Number).toInt())
            1 -> drawChallengeCard(p1 as q.z_2, p2 as g0.k_2, (p3 as Number).toInt())
            2 -> drawChallengeCard(p1 as q.z_2, p2 as g0.k_2, (p3 as Number).toInt())
            else -> renderChallengeItem(p1 as r.c_2, p2 as g0.k_2, (p3 as Number).toInt())
        }
        // The result is always Unit, whichever branch ran or returned early.
        return unit
    }
}
