/*
 * Draws a profile screen in one of three forms chosen by caseIndex, as a three-argument Kotlin
 * Lambda whose every path returns r7.n_2.a. Case 1 wraps a new instance of this class with
 * caseIndex 0 and hands it to i3.r_2.b. Any other value takes the padding from scope and builds a
 * list body whose content is ProfileListLambda with index 7. Case 0 re-reads profileState on each
 * use, either by casting its value to ProfileState or through i3.k_2.d, to show an avatar, a name
 * or edit row, an optional subtitle, and a level badge with an XP progress value. User input goes
 * to viewModel through small lambda classes, and avatar clicks go through onEdit. Each nested
 * element is built by one repeated opening sequence and ended by a matching run of x/w calls in
 * reverse order, so opens and closes must stay paired.
 */
package app.ui.screens2

import android.content.Context
import android.net.Uri
import com.galmelio.fitness.ui.screens.ProfileViewModel
import profilelist.ProfileListLambda

// Case 0: profile card content, case 1: the card as a list item, otherwise: the padded list body.
class ProfileScreenLambda(
    val onEdit: b.m_2<*, *>,
    val context: Context,
    val profileState: g0.l3_2<*>,
    val viewModel: ProfileViewModel,
    val caseIndex: Int,
) : kotlin.jvm.internal.Lambda<Any?>(3), d8.f_2<Any?, Any?, Any?, Any?> {
    /**
     * scope is read only in the last branch, where it must be a q.u0_2; changedArg must be a
     * Number in every branch. caseIndex alone picks the branch, so any value other than 0 or 1,
     * including a negative one, selects the list body.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // done is returned on every path, including each early return after b0().
        val done = r7.n_2.a
        // base (r0.m_2.c) starts every modifier chain in case 0 except the badge chain; no chain
        // is built on top of another chain.
        val base = r0.m_2.c
        when (caseIndex) {
            0 -> {
                val composer = composerArg as g0.k_2
                val changed = (changedArg as Number).toInt()
                // The skip test masks changed with 0x51 and compares the result to 16. For
                // example, changed = 16 gives 16 and may skip, while 17 gives 17 and always draws.
                // Even when the mask matches, drawing is skipped only if H() is true; then b0()
                // runs and the method returns before anything is built.
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as g0.z_2
                    if (skipComposer.H()) {
                        skipComposer.b0()
                        return done
                    }
                }
                val cardModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                // Three colors go through i3.m0_2.C into d5_2.j in this order: n7.a_2.e, then
                // n7.a_2.q passed with 0.7f to w0.r_2.c, then n7.a_2.c.
                val cardColors = arrayOf(
                    w0.r_2(n7.a_2.e),
                    w0.r_2(w0.r_2.c(n7.a_2.q, 0.7f)),
                    w0.r_2(n7.a_2.c),
                )
                val cardBackground = androidx.compose.foundation.a_2.c(
                    cardModifier,
                    androidx.compose.material3.d5_2.j(i3.m0_2.C(*cardColors)),
                    null,
                    6,
                )
                // Every call below goes through this cast, so a composerArg that is a g0.k_2 but
                // not a g0.z_2 throws ClassCastException here, even when the skip test above did
                // not cast.
                val composerImpl = composer as g0.z_2
                // This opens the first element: h0 with 733328855, h0 with -1323940314, the
                // applier check, k0, then either n(nodeConstructor) or w0(). Policy, locals and
                // hash are written afterwards. The same sequence repeats with different values for
                // every nested element below.
                composerImpl.h0(733328855)
                val outerPolicy = q.u_2.c(r0.a_2.l, false, composerImpl)
                composerImpl.h0(-1323940314)
                val outerHash = composerImpl.N
                val outerLocals = composerImpl.o()
                val nodeConstructor = l1.l_2.b
                val outerContent = androidx.compose.ui.layout.a_2.m(cardBackground)
                // applier is read once and reused for the checks of the outer box, column, avatar
                // box, fallback box and badge box. The rows and columns further down call C()
                // afresh instead.
                val applier = composerImpl.a
                // If applier is not a g0.c_2, i3.g0_2.v() runs and a NullPointerException is then
                // thrown, so nothing below executes.
                if (applier !is g0.c_2<*>) {
                    i3.g0_2.v()
                    throw NullPointerException()
                }
                composerImpl.k0()
                // When M is true, a node is created from nodeConstructor; otherwise w0() is
                // called. Policy, locals and hash are written next on both paths.
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.w0()
                }
                val setPolicy = l1.l_2.f
                i3.u_2.t(composerImpl, outerPolicy, setPolicy)
                val setLocals = l1.l_2.e
                i3.u_2.t(composerImpl, outerLocals, setLocals)
                val setHash = l1.l_2.i
                // The hash is written only when M is true or when i3.g0_2.h finds that K() differs
                // from outerHash; when neither holds, the write is skipped.
                if (composerImpl.M || !i3.g0_2.h(composerImpl.K(), outerHash)) {
                    i3.f0_2.o(outerHash, composerImpl, outerHash, setHash)
                }
                i3.f0_2.p(0, outerContent, g0.q2_2(composerImpl), composerImpl, 2058660585)
                // The inner column starts from c_2.c with 1.0f, then gets 24f through
                // layout.a_2.m. Its policy comes from q.k_2.c and centerHorizontally.
                val columnModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                    24f,
                )
                val centerHorizontally = r0.a_2.x
                composerImpl.h0(-483455358)
                val columnArrangement = q.k_2.c
                val columnPolicy = q.y_2.a(columnArrangement, centerHorizontally, composerImpl)
                composerImpl.h0(-1323940314)
                val columnHash = composerImpl.N
                val columnLocals = composerImpl.o()
                val columnContent = androidx.compose.ui.layout.a_2.m(columnModifier)
                if (applier !is g0.c_2<*>) {
                    i3.g0_2.v()
                    throw NullPointerException()
                }
                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.w0()
                }
                i3.u_2.t(composerImpl, columnPolicy, setPolicy)
                i3.u_2.t(composerImpl, columnLocals, setLocals)
                if (composerImpl.M || !i3.g0_2.h(composerImpl.K(), columnHash)) {
                    i3.f0_2.o(columnHash, composerImpl, columnHash, setHash)
                }
                i3.f0_2.p(0, columnContent, g0.q2_2(composerImpl), composerImpl, 2058660585)
                // avatarSize 96f sizes the avatar box, the stored image, the fallback circle and
                // the syncing indicator, so changing it here changes all four.
                val avatarSize = 96f
                // A click on the avatar box goes through q3.b_2, built from the constant 11 and
                // onEdit.
                val avatarModifier = androidx.compose.foundation.a_2.h(
                    androidx.compose.foundation.layout.c_2.i(base, avatarSize),
                    q3.b_2(11, onEdit),
                )
                // center (r0.a_2.o) is the policy value for the avatar, fallback, badge and level
                // badge boxes.
                val center = r0.a_2.o
                composerImpl.h0(733328855)
                val avatarPolicy = q.u_2.c(center, false, composerImpl)
                composerImpl.h0(-1323940314)
                val avatarHash = composerImpl.N
                val avatarLocals = composerImpl.o()
                val avatarContent = androidx.compose.ui.layout.a_2.m(avatarModifier)
                if (applier !is g0.c_2<*>) {
                    i3.g0_2.v()
                    throw NullPointerException()
                }
                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.w0()
                }
                i3.u_2.t(composerImpl, avatarPolicy, setPolicy)
                i3.u_2.t(composerImpl, avatarLocals, setLocals)
                if (composerImpl.M || !i3.g0_2.h(composerImpl.K(), avatarHash)) {
                    i3.f0_2.o(avatarHash, composerImpl, avatarHash, setHash)
                }
                i3.f0_2.p(0, avatarContent, g0.q2_2(composerImpl), composerImpl, 2058660585)
                // boxScope is used only to start the badge modifier below.
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // Avatar: the stored image when there is one, otherwise the name's initial on a gradient.
                val avatarUrl = (profileState.value as ProfileState).avatarUrl
                // The image path is taken when avatarUrl or avatarUri is non-null; only when both
                // are null does the fallback run. h0(1250860836) opens this branch and u(false)
                // closes it.
                if ((avatarUrl ?: (profileState.value as ProfileState).avatarUri) != null) {
                    composerImpl.h0(1250860836)
                    val request = c5.g_2(context)
                    // avatarUrl is used when set. avatarUri is passed through Uri.parse only when
                    // avatarUrl is null. Each access re-reads profileState.value and casts it to
                    // ProfileState.
                    request.c = if ((profileState.value as ProfileState).avatarUrl != null) {
                        (profileState.value as ProfileState).avatarUrl
                    } else {
                        Uri.parse((profileState.value as ProfileState).avatarUri)
                    }
                    // request.b() runs after c is set and before request.a() builds the value
                    // handed to i3.v_2.a. That value is drawn at avatarSize with the w.f_2.a
                    // shape.
                    request.b()
                    i3.v_2.a(
                        request.a(),
                        androidx.compose.ui.draw.a_2.b(
                            androidx.compose.foundation.layout.c_2.i(base, avatarSize),
                            w.f_2.a,
                        ),
                        composerImpl,
                    )
                    composerImpl.u(false)
                } else {
                    // The fallback branch is bracketed by h0(1250861474) and u(false). It opens
                    // its own box with the same sequence as above; that box gets a gradient from
                    // n7.a_2.a and n7.a_2.o through d5_2.d with 0L, 0L and 14.
                    composerImpl.h0(1250861474)
                    val fallbackModifier = androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.layout.c_2.i(base, avatarSize),
                        w.f_2.a,
                    )
                    val fallbackColors = arrayOf(
                        w0.r_2(n7.a_2.a),
                        w0.r_2(n7.a_2.o),
                    )
                    val fallbackBackground = androidx.compose.foundation.a_2.c(
                        fallbackModifier,
                        androidx.compose.material3.d5_2.d(i3.m0_2.C(*fallbackColors), 0L, 0L, 14),
                        null,
                        6,
                    )
                    composerImpl.h0(733328855)
                    val fallbackPolicy = q.u_2.c(center, false, composerImpl)
                    composerImpl.h0(-1323940314)
                    val fallbackHash = composerImpl.N
                    val fallbackLocals = composerImpl.o()
                    val fallbackContent = androidx.compose.ui.layout.a_2.m(fallbackBackground)
                    if (applier !is g0.c_2<*>) {
                        i3.g0_2.v()
                        throw NullPointerException()
                    }
                    composerImpl.k0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.w0()
                    }
                    i3.u_2.t(composerImpl, fallbackPolicy, setPolicy)
                    i3.u_2.t(composerImpl, fallbackLocals, setLocals)
                    if (composerImpl.M || !i3.g0_2.h(composerImpl.K(), fallbackHash)) {
                        i3.f0_2.o(fallbackHash, composerImpl, fallbackHash, setHash)
                    }
                    i3.f0_2.p(0, fallbackContent, g0.q2_2(composerImpl), composerImpl, 2058660585)
                    // When l8.j_2.r0 returns null for displayName, the letter "K" is shown.
                    // Otherwise the result is turned into a String and uppercased with Kotlin's
                    // locale-independent uppercase(), so 'é' becomes "É" on every device.
                    val initial = l8.j_2.r0((profileState.value as ProfileState).displayName)
                    val initialText: String
                    if (initial != null) {
                        initialText = initial.toString().uppercase()
                    } else {
                        initialText = "K"
                    }
                    androidx.compose.material3.u6_2.b(
                        initialText, null, w0.r_2.c, i3.g_2.s(38), null, w1.c0.v, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026,
                    )
                    // i3.f0_2.s gets the flags false, true, false, false before u(false) ends the
                    // fallback branch. In this branch that call takes the place of the x/w runs
                    // used by the other boxes.
                    i3.f0_2.s(composerImpl, false, true, false, false)
                    composerImpl.u(false)
                }
                // The h0(1250862328)/u(false) pair wraps the isSyncing check, so it opens and
                // closes whether or not the indicator is drawn. The indicator uses avatarSize, 3f
                // and n7.a_2.a.
                composerImpl.h0(1250862328)
                if ((profileState.value as ProfileState).isSyncing) {
                    val syncModifier = androidx.compose.foundation.layout.c_2.i(base, avatarSize)
                    androidx.compose.material3.u3_2.b(3f, 0, 438, 24, n7.a_2.a, 0L, composerImpl, syncModifier)
                }
                composerImpl.u(false)
                // 30f sizes the badge. Its chain starts from boxScope.c(r0.a_2.s) rather than
                // base, the only chain in this case that does.
                val badgeModifier = androidx.compose.foundation.a_2.d(
                    androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.layout.c_2.i(boxScope.c(r0.a_2.s), 30f),
                        w.f_2.a,
                    ),
                    n7.a_2.a,
                    w0.f0_2.a,
                )
                composerImpl.h0(733328855)
                val badgePolicy = q.u_2.c(center, false, composerImpl)
                composerImpl.h0(-1323940314)
                val badgeHash = composerImpl.N
                val badgeLocals = composerImpl.o()
                val badgeContent = androidx.compose.ui.layout.a_2.m(badgeModifier)
                if (applier !is g0.c_2<*>) {
                    i3.g0_2.v()
                    throw NullPointerException()
                }
                composerImpl.k0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.w0()
                }
                i3.u_2.t(composerImpl, badgePolicy, setPolicy)
                i3.u_2.t(composerImpl, badgeLocals, setLocals)
                if (composerImpl.M || !i3.g0_2.h(composerImpl.K(), badgeHash)) {
                    i3.f0_2.o(badgeHash, composerImpl, badgeHash, setHash)
                }
                // Unlike the other boxes, the badge calls g0.q2_2.b, invokes badgeContent directly
                // with g0.q2_2.a and 0, and then calls h0(2058660585), instead of making a single
                // i3.f0_2.p call.
                g0.q2_2.b(composerImpl)
                badgeContent.invoke(g0.q2_2.a(composerImpl), composerImpl, 0)
                composerImpl.h0(2058660585)
                val editIcon = i3.u_2.o()
                val editIconTint = a6.i_2.C()
                // iconSize 16f sizes both the badge icon and the pencil icon, and also serves as
                // the spacer before the stats row.
                val iconSize = 16f
                androidx.compose.material3.i2_2.a(
                    editIcon, null, androidx.compose.foundation.layout.c_2.i(base, iconSize), editIconTint,
                    composerImpl, 3504, 0,
                )
                // These are two runs of x, w, x, x: the first ends the badge box and the second
                // the avatar box, each reversing the sequence that opened it.
                composerImpl.x()
                composerImpl.w()
                composerImpl.x()
                composerImpl.x()
                composerImpl.x()
                composerImpl.w()
                composerImpl.x()
                composerImpl.x()
                // spacing 12f is used three times: the spacer after the avatar, the corner value
                // given to w.f_2.a for the level badge, and the spacer after that badge.
                val spacing = 12f
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.c_2.e(base, spacing), composerImpl, 6,
                )
                // isEditing is read once through i3.k_2.d(profileState).g() and chooses between
                // the editable row and the clickable name row. Each branch opens with its own h0
                // key, -72784766 or -72782984.
                val isEditing = i3.k_2.d(profileState).g()
                // rowScope is passed to q.c1_2.a for the text field and the info column.
                // centerVertically sets the edit, name and stats rows.
                val rowScope = q.d1_2.a
                val centerVertically = r0.a_2.u
                if (isEditing) {
                    composerImpl.h0(-72784766)
                    composerImpl.h0(693286680)
                    val editRowPolicy = q.b1_2.a(q.k_2.a, centerVertically, composerImpl)
                    composerImpl.h0(-1323940314)
                    // From here on, the opening sequence reads the hash through i3.g0_2.s, locals
                    // through D(), the applier through C() and the insert flag through G(). It
                    // adds i3.u_2.j before the policy is set, and writes the hash with t0 then b
                    // rather than i3.f0_2.o.
                    val editRowHash = i3.g0_2.s(composerImpl)
                    val editRowLocals = composerImpl.D()
                    val editRowConstructor = l1.l_2.a()
                    val editRowContent = androidx.compose.ui.layout.a_2.m(base)
                    if (composerImpl.C() !is g0.c_2<*>) {
                        i3.g0_2.v()
                        throw NullPointerException()
                    }
                    composerImpl.k0()
                    if (composerImpl.G()) {
                        composerImpl.n(editRowConstructor)
                    } else {
                        composerImpl.w0()
                    }
                    i3.u_2.j(composerImpl)
                    i3.u_2.t(composerImpl, editRowPolicy, l1.l_2.c())
                    i3.u_2.t(composerImpl, editRowLocals, l1.l_2.d())
                    val editRowSetHash = l1.l_2.b()
                    if (composerImpl.G() || !i3.g0_2.h(composerImpl.W(), editRowHash)) {
                        composerImpl.t0(editRowHash)
                        composerImpl.b(editRowHash, editRowSetHash)
                    }
                    g0.q2_2.b(composerImpl)
                    i3.f0_2.p(0, editRowContent, g0.q2_2.a(composerImpl), composerImpl, 2058660585)
                    // The field shows c() from the state and sends changes to ProfileTextLambda(2,
                    // viewModel). Its key action is ProfileImeLambda(viewModel, 0) wrapped in
                    // x.v0_2 with 62, and x.w0_2(0, 7, 7) is passed beside it.
                    val editedName = i3.k_2.d(profileState).c()
                    val onNameChange = ProfileTextLambda(2, viewModel)
                    val fieldModifier = q.c1_2.a(rowScope, base)
                    val focusedTextColor = a6.i_2.C()
                    val unfocusedTextColor = a6.i_2.C()
                    val borderColor = n7.a_2.b()
                    // Both text colors come from a6.i_2.C(), and n7.a_2.b() is passed twice, once
                    // directly and once as borderColor.
                    val fieldColors = androidx.compose.material3.f3_2.c(
                        focusedTextColor, unfocusedTextColor, n7.a_2.b(), borderColor,
                        0L, 0L, 0L, composerImpl, 2147481340,
                    )
                    androidx.compose.material3.n3_2.a(
                        editedName, onNameChange, fieldModifier, false, false, null, null, null, null, null, null,
                        null, null, false, null, x.w0_2(0, 7, 7), x.v0_2(ProfileImeLambda(viewModel, 0), null, 62),
                        true, 0, 0, null, null, fieldColors, composerImpl, 0, 12779520, 0, 3964920,
                    )
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.l(base, 8f), composerImpl, 6,
                    )
                    // The first button runs ProfileActionLambda(6, viewModel). Its third argument
                    // is the negation of h() from the state, and its content is keyed -1192146840
                    // over e2.c_2(8, profileState). The second button runs ProfileActionLambda(7,
                    // viewModel), passes false in that place, and uses
                    // ProfileComposableSingletons.iconContent().
                    i3.v_2.d(
                        ProfileActionLambda(6, viewModel), null, !i3.k_2.d(profileState).h(), null, null,
                        i3.d0_2.h(composerImpl, -1192146840, e2.c_2(8, profileState)), composerImpl, 196608, 26,
                    )
                    i3.v_2.d(
                        ProfileActionLambda(7, viewModel), null, false, null, null,
                        ProfileComposableSingletons.iconContent(), composerImpl, 196608, 30,
                    )
                    // There are five closing calls: x, w, x, x end the row, and the last x ends
                    // the h0(-72784766) that opened this branch.
                    composerImpl.x()
                    composerImpl.w()
                    composerImpl.x()
                    composerImpl.x()
                    composerImpl.x()
                } else {
                    composerImpl.h0(-72782984)
                    // In view mode, the whole name row goes through foundation.a_2.h with
                    // ProfileClickLambda(viewModel, 1), the same call used for the avatar's click.
                    val nameModifier = androidx.compose.foundation.a_2.h(base, ProfileClickLambda(viewModel, 1))
                    composerImpl.h0(693286680)
                    val nameRowPolicy = q.b1_2.a(q.k_2.a, centerVertically, composerImpl)
                    composerImpl.h0(-1323940314)
                    val nameRowHash = i3.g0_2.s(composerImpl)
                    val nameRowLocals = composerImpl.D()
                    val nameRowConstructor = l1.l_2.a()
                    val nameRowContent = androidx.compose.ui.layout.a_2.m(nameModifier)
                    if (composerImpl.C() !is g0.c_2<*>) {
                        i3.g0_2.v()
                        throw NullPointerException()
                    }
                    composerImpl.k0()
                    if (composerImpl.G()) {
                        composerImpl.n(nameRowConstructor)
                    } else {
                        composerImpl.w0()
                    }
                    i3.u_2.j(composerImpl)
                    i3.u_2.t(composerImpl, nameRowPolicy, l1.l_2.c())
                    i3.u_2.t(composerImpl, nameRowLocals, l1.l_2.d())
                    val nameRowSetHash = l1.l_2.b()
                    if (composerImpl.G() || !i3.g0_2.h(composerImpl.W(), nameRowHash)) {
                        composerImpl.t0(nameRowHash)
                        composerImpl.b(nameRowHash, nameRowSetHash)
                    }
                    g0.q2_2.b(composerImpl)
                    i3.f0_2.p(0, nameRowContent, g0.q2_2.a(composerImpl), composerImpl, 2058660585)
                    val name = i3.k_2.d(profileState).b()
                    // When l8.i_2.S(name) is true, "Warrior" is shown; only shownName changes, and
                    // the value from b() is left as it is.
                    val shownName = if (l8.i_2.S(name)) "Warrior" else name
                    val nameSize = i3.g_2.s(24)
                    val nameWeight = a6.i_2.w()
                    androidx.compose.material3.u6_2.b(
                        shownName, null, a6.i_2.C(), nameSize, null, nameWeight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composerImpl, 200064, 0, 131026,
                    )
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.l(base, 8f), composerImpl, 6,
                    )
                    val pencilIcon = f6.a_2.l()
                    // The pencil tint passes a6.i_2.C() and 0.4f to w0.r_2.c. The same call with
                    // 0.5f, 0.6f and 0.1f styles the subtitle, the XP text and the second color of
                    // the progress call.
                    val pencilTint = w0.r_2.c(a6.i_2.C(), 0.4f)
                    androidx.compose.material3.i2_2.a(
                        pencilIcon, "Edit", androidx.compose.foundation.layout.c_2.i(base, iconSize),
                        pencilTint, composerImpl, 3504, 0,
                    )
                    // As in the edit branch, four calls end the row and a fifth x ends
                    // h0(-72782984).
                    composerImpl.x()
                    composerImpl.w()
                    composerImpl.x()
                    composerImpl.x()
                    composerImpl.x()
                }
                // The h0(-72782161)/x() pair wraps the subtitle, so it opens and closes whether or
                // not the subtitle is drawn. d() is shown at size 12 only when l8.i_2.S(d()) is
                // false.
                composerImpl.h0(-72782161)
                if (!l8.i_2.S(i3.k_2.d(profileState).d())) {
                    androidx.compose.material3.u6_2.b(
                        i3.k_2.d(profileState).d(), null, w0.r_2.c(a6.i_2.C(), 0.5f),
                        i3.g_2.s(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                        3456, 0, 131058,
                    )
                }
                composerImpl.x()
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.c_2.e(base, iconSize), composerImpl, 6,
                )
                // Share of the current 500 XP step that has been reached.
                val levelProgress = if (i3.k_2.d(profileState).e() * 500 > 0) {
                    // Only e() gates the value: when e()*500 is zero or below, the result is 0.0
                    // even if f() is positive. Otherwise it is f() modulo 500 divided as a float.
                    // For example, f() = 1250 gives 250 / 500.0 = 0.5, and f() = 1000 gives 0.0
                    // even though a full step is complete.
                    i3.k_2.d(profileState).f() % 500 / 500.0f
                } else {
                    0.0f
                }
                // The stats row holds the level badge, a spacer of width spacing, and the info
                // column, in that order.
                val statsModifier = androidx.compose.foundation.layout.c_2.d(base)
                composerImpl.h0(693286680)
                val statsPolicy = q.b1_2.a(q.k_2.a, centerVertically, composerImpl)
                composerImpl.h0(-1323940314)
                val statsHash = i3.g0_2.s(composerImpl)
                val statsLocals = composerImpl.D()
                val statsConstructor = l1.l_2.a()
                val statsContent = androidx.compose.ui.layout.a_2.m(statsModifier)
                if (composerImpl.C() !is g0.c_2<*>) {
                    i3.g0_2.v()
                    throw NullPointerException()
                }
                composerImpl.k0()
                if (composerImpl.G()) {
                    composerImpl.n(statsConstructor)
                } else {
                    composerImpl.w0()
                }
                i3.u_2.j(composerImpl)
                i3.u_2.t(composerImpl, statsPolicy, l1.l_2.c())
                i3.u_2.t(composerImpl, statsLocals, l1.l_2.d())
                val statsSetHash = l1.l_2.b()
                if (composerImpl.G() || !i3.g0_2.h(composerImpl.W(), statsHash)) {
                    composerImpl.t0(statsHash)
                    composerImpl.b(statsHash, statsSetHash)
                }
                g0.q2_2.b(composerImpl)
                i3.f0_2.p(0, statsContent, g0.q2_2.a(composerImpl), composerImpl, 2058660585)
                // 44f sizes the level badge and spacing goes to w.f_2.a. Two colors, n7.a_2.b()
                // and n7.a_2.a(), each wrapped by w0.r_2.a, feed d5_2.d with 0L, 0L and 14, the
                // same form as the fallback avatar.
                val levelBadgeModifier = androidx.compose.foundation.a_2.c(
                    androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.layout.c_2.i(base, 44f),
                        w.f_2.a(spacing),
                    ),
                    androidx.compose.material3.d5_2.d(
                        i3.m0_2.C(w0.r_2.a(n7.a_2.b()), w0.r_2.a(n7.a_2.a())),
                        0L,
                        0L,
                        14,
                    ),
                    null,
                    6,
                )
                composerImpl.h0(733328855)
                val levelBadgePolicy = q.u_2.c(center, false, composerImpl)
                composerImpl.h0(-1323940314)
                val levelBadgeHash = i3.g0_2.s(composerImpl)
                val levelBadgeLocals = composerImpl.D()
                val levelBadgeConstructor = l1.l_2.a()
                val levelBadgeContent = androidx.compose.ui.layout.a_2.m(levelBadgeModifier)
                if (composerImpl.C() !is g0.c_2<*>) {
                    i3.g0_2.v()
                    throw NullPointerException()
                }
                composerImpl.k0()
                if (composerImpl.G()) {
                    composerImpl.n(levelBadgeConstructor)
                } else {
                    composerImpl.w0()
                }
                i3.u_2.j(composerImpl)
                i3.u_2.t(composerImpl, levelBadgePolicy, l1.l_2.c())
                i3.u_2.t(composerImpl, levelBadgeLocals, l1.l_2.d())
                val levelBadgeSetHash = l1.l_2.b()
                if (composerImpl.G() || !i3.g0_2.h(composerImpl.W(), levelBadgeHash)) {
                    composerImpl.t0(levelBadgeHash)
                    composerImpl.b(levelBadgeHash, levelBadgeSetHash)
                }
                g0.q2_2.b(composerImpl)
                i3.f0_2.p(0, levelBadgeContent, g0.q2_2.a(composerImpl), composerImpl, 2058660585)
                // The badge shows e() as plain decimal text through toString(), so a negative
                // value shows with a minus sign.
                val levelText = i3.k_2.d(profileState).e().toString()
                val levelTextColor = a6.i_2.C()
                val levelTextWeight = a6.i_2.w()
                androidx.compose.material3.u6_2.b(
                    levelText, null, levelTextColor, i3.g_2.s(18), null, levelTextWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composerImpl, 200064, 0, 131026,
                )
                // These four closing calls end only the level badge box; the stats row stays open
                // for the spacer and the info column.
                composerImpl.x()
                composerImpl.w()
                composerImpl.x()
                composerImpl.x()
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.c_2.l(base, spacing), composerImpl, 6,
                )
                // The info column uses r0.a_2.w as its alignment value, where the outer column
                // used centerHorizontally, and shares columnArrangement with it.
                val infoModifier = q.c1_2.a(rowScope, base)
                composerImpl.h0(-483455358)
                val infoPolicy = q.y_2.a(columnArrangement, r0.a_2.w, composerImpl)
                composerImpl.h0(-1323940314)
                val infoHash = i3.g0_2.s(composerImpl)
                val infoLocals = composerImpl.D()
                val infoConstructor = l1.l_2.a()
                val infoContent = androidx.compose.ui.layout.a_2.m(infoModifier)
                if (composerImpl.C() !is g0.c_2<*>) {
                    i3.g0_2.v()
                    throw NullPointerException()
                }
                composerImpl.k0()
                if (composerImpl.G()) {
                    composerImpl.n(infoConstructor)
                } else {
                    composerImpl.w0()
                }
                i3.u_2.j(composerImpl)
                i3.u_2.t(composerImpl, infoPolicy, l1.l_2.c())
                i3.u_2.t(composerImpl, infoLocals, l1.l_2.d())
                val infoSetHash = l1.l_2.b()
                if (composerImpl.G() || !i3.g0_2.h(composerImpl.W(), infoHash)) {
                    composerImpl.t0(infoHash)
                    composerImpl.b(infoHash, infoSetHash)
                }
                g0.q2_2.b(composerImpl)
                i3.f0_2.p(0, infoContent, g0.q2_2.a(composerImpl), composerImpl, 2058660585)
                // The header row uses q.k_2.a() and r0.a_2.t. It holds the text from i3.k_2.i(e())
                // at size 13 and the XP count at size 11.
                val headerModifier = androidx.compose.foundation.layout.c_2.d(base)
                val headerArrangement = q.k_2.a()
                composerImpl.h0(693286680)
                val headerPolicy = q.b1_2.a(headerArrangement, r0.a_2.t, composerImpl)
                composerImpl.h0(-1323940314)
                val headerHash = i3.g0_2.s(composerImpl)
                val headerLocals = composerImpl.D()
                val headerConstructor = l1.l_2.a()
                val headerContent = androidx.compose.ui.layout.a_2.m(headerModifier)
                if (composerImpl.C() !is g0.c_2<*>) {
                    i3.g0_2.v()
                    throw NullPointerException()
                }
                composerImpl.k0()
                if (composerImpl.G()) {
                    composerImpl.n(headerConstructor)
                } else {
                    composerImpl.w0()
                }
                i3.u_2.j(composerImpl)
                i3.u_2.t(composerImpl, headerPolicy, l1.l_2.c())
                i3.u_2.t(composerImpl, headerLocals, l1.l_2.d())
                val headerSetHash = l1.l_2.b()
                if (composerImpl.G() || !i3.g0_2.h(composerImpl.W(), headerHash)) {
                    composerImpl.t0(headerHash)
                    composerImpl.b(headerHash, headerSetHash)
                }
                g0.q2_2.b(composerImpl)
                i3.f0_2.p(0, headerContent, g0.q2_2.a(composerImpl), composerImpl, 2058660585)
                val levelName = i3.k_2.i(i3.k_2.d(profileState).e())
                val levelNameColor = n7.a_2.a()
                val levelNameWeight = a6.i_2.x()
                androidx.compose.material3.u6_2.b(
                    levelName, null, levelNameColor, i3.g_2.s(13), null, levelNameWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composerImpl, 200064, 0, 131026,
                )
                // The XP text is the full f() followed by " XP", for example "1250 XP", even
                // though the bar below reflects only the remainder over 500.
                androidx.compose.material3.u6_2.b(
                    "${i3.k_2.d(profileState).f()} XP", null, w0.r_2.c(a6.i_2.C(), 0.6f),
                    i3.g_2.s(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3456,
                    0, 131058,
                )
                // This closes only the header row; the info column stays open for the spacer and
                // the progress bar.
                composerImpl.x()
                composerImpl.w()
                composerImpl.x()
                composerImpl.x()
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.c_2.e(base, 4f), composerImpl, 6,
                )
                // levelProgress goes through i3.c_2.u with 0.0f and 1.0f before reaching the bar.
                // A negative f() gives a negative remainder in Kotlin (for example -100 % 500 =
                // -100), so levelProgress can be below zero before this call.
                val progress = i3.c_2.u(levelProgress, 0.0f, 1.0f)
                // The bar chain applies c_2.d, then c_2.e with 6f, then w.f_2.a with 3f, which is
                // half of that 6f.
                val progressModifier = androidx.compose.ui.draw.a_2.b(
                    androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(base), 6f),
                    w.f_2.a(3f),
                )
                androidx.compose.material3.u3_2.c(
                    progress, 0, 3456, 16, n7.a_2.b(), w0.r_2.c(a6.i_2.C(), 0.1f), composerImpl,
                    progressModifier,
                )
                // These sixteen calls form four runs that close, in order, the info column, the
                // stats row, the inner column and the outer box. Their number must keep matching
                // the opening sequences above.
                composerImpl.x()
                composerImpl.w()
                composerImpl.x()
                composerImpl.x()
                composerImpl.x()
                composerImpl.w()
                composerImpl.x()
                composerImpl.x()
                composerImpl.x()
                composerImpl.w()
                composerImpl.x()
                composerImpl.x()
                composerImpl.x()
                composerImpl.w()
                composerImpl.x()
                composerImpl.x()
                return done
            }
            1 -> {
                val composer = composerArg as g0.k_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val skipComposer = composer as g0.z_2
                    if (skipComposer.H()) {
                        skipComposer.b0()
                        return done
                    }
                }
                // The card takes a 24f shape and 16f passed with 2 to layout.a_2.o. Its content is
                // a new ProfileScreenLambda with caseIndex 0, built on every call from this
                // instance's four fields and passed through i3.d0_2.h with key -1488692480.
                val cardShape = w.f_2.a(24f)
                i3.r_2.b(
                    androidx.compose.foundation.layout.a_2.o(base, 16f, 0.0f, 2), cardShape, null, null, null,
                    i3.d0_2.h(composer, -1488692480, ProfileScreenLambda(onEdit, context, this.profileState, this.viewModel, 0)),
                    composer, 196614, 28,
                )
                return done
            }
            else -> {
                // In this branch scope must be a q.u0_2; any other value throws ClassCastException
                // before the skip test.
                val padding = scope as q.u0_2
                val composer = composerArg as g0.k_2
                val changed = (changedArg as Number).toInt()
                // When changed has no bits in 0xe, 4 is added if f(padding) is true, and 2
                // otherwise. For example, changed = 16 becomes 20 or 18; masked with 0x5b, 18
                // stays 18 and may skip, while 20 becomes 16 and draws. When changed already has
                // bits in 0xe, f is not called, so changed = 18 is tested as it is.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as g0.z_2).f(padding)) 4 else 2) else changed) and 0x5b) == 18) {
                    val skipComposer = composer as g0.z_2
                    if (skipComposer.H()) {
                        skipComposer.b0()
                        return done
                    }
                }
                // The padding from scope is applied to base. The list then gets 100f content
                // padding and q.h_2(12f), with ProfileListLambda index 7 as content, sharing
                // onEdit, context, profileState and viewModel.
                val listModifier = androidx.compose.foundation.layout.a_2.l(base, padding)
                val contentPadding = androidx.compose.foundation.layout.a_2.b(100f)
                i3.g_2.b(
                    listModifier, null, contentPadding, false, q.h_2(12f), null, null, false,
                    ProfileListLambda(onEdit, context, this.profileState, this.viewModel, 7),
                    composer, 24960, 234,
                )
                return done
            }
        }
    }
}
