/*
 * Draws one of two composable bodies, picked by which constructor built the instance: a card for a
 * KlanItem or a full-width button. invoke takes a scope, the composer (cast to g0.k_2) and an
 * integer change mask, and returns r7.n_2.a on every path. The card branch nests five layout
 * nodes: outer box, row, round icon box, text column and member count row. Each node is built by
 * the same run of composer calls, and the card reads emoji, name, description, member_count and
 * is_member from the item. The button branch remembers a click action built from the stored
 * callback and color, then passes it to i3.l_2.a.
 */
package app.ui.screens2

import com.galmelio.fitness.data.remote.dto.KlanItem
import kotlin.jvm.internal.Lambda
import theme.AppColors

/**
 * Mode 0 draws the card content of a [KlanItem] in [color].
 * Mode 1 draws a full-width button; there [color] holds the value handed to the click callback.
 */
class ItemCard : Lambda<Any?>, d8.f_2 {
    /**
     * In mode 0 the drawing color comes from this value. In mode 1 it is also one of the two keys
     * that decide whether the remembered click action is rebuilt.
     */
    val color: Long
    /**
     * Holds a KlanItem when mode is 0 and a d8.c_2 when mode is 1. invoke casts it according to
     * mode, so each constructor must keep the two paired.
     */
    val item: Any?
    val mode: Int

    /**
     * super(3) sets the Lambda arity to match the three-argument invoke below; the other
     * constructor passes the same value.
     */
    constructor(color: Long, it: KlanItem) : super(3) {
        mode = 0
        this.color = color
        this.item = it
    }

    constructor(listBuilder: d8.c_2, color: Long) : super(3) {
        mode = 1
        this.item = listBuilder
        this.color = color
    }

    /**
     * The branch is chosen from mode alone. Only 0 selects the card, and any other value falls
     * into the button branch, although the constructors only ever set 0 or 1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val unit = r7.n_2.a
        val zero = 0
        val modifier = r0.m_2.c
        val colorValue = color
        val currentMode = mode
        val captured = item
        when (currentMode) {
            0 -> {
                val cardScope = p1 as q.z_2
                val composer = p2 as g0.k_2
                // p3 is a bit mask tested against 0x51 (bits 0, 4 and 6). For example, 18 & 0x51 =
                // 16 goes on to the impl.H() check, while 17 & 0x51 = 17 draws straight away.
                val changed = (p3 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((changed and 0x51) == 16) {
                    val impl = composer as g0.z_2
                    if (impl.H()) {
                        impl.b0()
                        return unit
                    }
                }
                val brushConstant = w0.m_2.a
                // The outer background list has two entries, both derived from colorValue, first
                // with 0.15f and then with 0.05f.
                val outerColors = arrayOfNulls<w0.r_2>(2)
                val fadedColor = w0.r_2.c(colorValue, 0.15f)
                outerColors[0] = w0.r_2(fadedColor)
                val fainterColor = w0.r_2.c(colorValue, 0.05f)
                outerColors[1] = w0.r_2(fainterColor)
                // Only the outer box is built on this background. The row, column and spacers
                // below start again from the plain modifier, so the background is not repeated on
                // inner nodes.
                val backgroundModifier = androidx.compose.foundation.a_2.c(
                    modifier,
                    androidx.compose.material3.d5_2.c(i3.m0_2.C(outerColors)),
                    null,
                    6
                )
                val accentColor = color
                // This cast holds because only the mode-0 constructor stores a KlanItem. Any other
                // item type would throw ClassCastException here.
                val klanItem = captured as KlanItem
                val impl = composer as g0.z_2

                // Outer box
                impl.h0(733328855)
                // The node sequence that starts here repeats for the row, icon box, column and
                // count row. Each copy reads impl.N and impl.o(), builds content from a modifier,
                // checks the applier, calls impl.n(nodeFactory) or impl.w0() depending on impl.M,
                // and then makes the three setter calls. Keep every copy complete when editing
                // one.
                val boxPolicy = q.u_2.c(r0.a_2.l, false, impl)
                impl.h0(-1323940314)
                val boxHash = impl.N
                val boxLocals = impl.o()
                val nodeFactory = l1.l_2.b
                val boxContent = androidx.compose.ui.layout.a_2.m(backgroundModifier)
                // This is evaluated once and reused by all five node blocks below, rather than
                // rechecked per node.
                val validApplier = impl.a is g0.c_2
                if (!validApplier) {
                    i3.g0_2.v()
                }
                impl.k0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.w0()
                }
                val setPolicy = l1.l_2.f
                i3.u_2.t(impl, boxPolicy, setPolicy)
                val setLocals = l1.l_2.e
                i3.u_2.t(impl, boxLocals, setLocals)
                val setHash = l1.l_2.i
                // The hash setter runs when impl.M is set or when impl.K() differs from the hash
                // read before this node; otherwise it is skipped.
                if (impl.M || !i3.g0_2.h(impl.K(), boxHash)) {
                    i3.f0_2.o(boxHash, impl, boxHash, setHash)
                }
                i3.f0_2.r(impl, boxContent, impl, zero, 2058660585)

                // Row with icon, texts and arrow
                val rowModifier = androidx.compose.foundation.layout.a_2.m(modifier, 20)
                val centerVertically = r0.a_2.u
                impl.h0(693286680)
                val startArrangement = q.k_2.a
                val rowPolicy = q.b1_2.a(startArrangement, centerVertically, impl)
                impl.h0(-1323940314)
                val rowHash = impl.N
                val rowLocals = impl.o()
                val rowContent = androidx.compose.ui.layout.a_2.m(rowModifier)
                if (!validApplier) {
                    i3.g0_2.v()
                }
                impl.k0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.w0()
                }
                i3.u_2.t(impl, rowPolicy, setPolicy)
                i3.u_2.t(impl, rowLocals, setLocals)
                if (impl.M || !i3.g0_2.h(impl.K(), rowHash)) {
                    i3.f0_2.o(rowHash, impl, rowHash, setHash)
                }
                i3.f0_2.r(impl, rowContent, impl, zero, 2058660585)
                // The text column below is sized through q.c1_2.a with this row scope.
                val rowScope = q.d1_2.a

                // Round emoji icon
                val iconModifier = androidx.compose.ui.draw.a_2.b(
                    androidx.compose.foundation.layout.c_2.i(modifier, 64),
                    w.f_2.a
                )
                // Unlike the outer list, the first entry here is accentColor unchanged and the
                // second is derived with 0.6f.
                val iconColors = arrayOfNulls<w0.r_2>(2)
                iconColors[0] = w0.r_2(accentColor)
                val lighterColor = w0.r_2.c(accentColor, 0.6f)
                iconColors[1] = w0.r_2(lighterColor)
                val iconBackground = androidx.compose.foundation.a_2.c(
                    iconModifier,
                    androidx.compose.material3.d5_2.d(i3.m0_2.C(iconColors), 0L, 0L, 14),
                    null,
                    6
                )
                val center = r0.a_2.o
                impl.h0(733328855)
                val iconPolicy = q.u_2.c(center, false, impl)
                impl.h0(-1323940314)
                val iconHash = impl.N
                val iconLocals = impl.o()
                val iconContent = androidx.compose.ui.layout.a_2.m(iconBackground)
                if (!validApplier) {
                    i3.g0_2.v()
                }
                impl.k0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.w0()
                }
                i3.u_2.t(impl, iconPolicy, setPolicy)
                i3.u_2.t(impl, iconLocals, setLocals)
                if (impl.M || !i3.g0_2.h(impl.K(), iconHash)) {
                    i3.f0_2.o(iconHash, impl, iconHash, setHash)
                }
                i3.f0_2.r(impl, iconContent, impl, zero, 2058660585)
                androidx.compose.material3.u6_2.b(
                    klanItem.emoji, null, 0L, i3.g_2.s(30), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131062
                )
                // This ends the icon box right after the emoji, so the spacer and text column that
                // follow sit beside the icon in the row.
                i3.f0_2.s(impl, false, true, false, false)
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.l(modifier, 16), impl, 6)

                // Text column
                val columnModifier = q.c1_2.a(rowScope, modifier)
                impl.h0(-483455358)
                val columnPolicy = q.y_2.a(q.k_2.c, r0.a_2.w, impl)
                impl.h0(-1323940314)
                val columnHash = impl.N
                val columnLocals = impl.o()
                val columnContent = androidx.compose.ui.layout.a_2.m(columnModifier)
                if (!validApplier) {
                    i3.g0_2.v()
                }
                impl.k0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.w0()
                }
                i3.u_2.t(impl, columnPolicy, setPolicy)
                i3.u_2.t(impl, columnLocals, setLocals)
                if (impl.M || !i3.g0_2.h(impl.K(), columnHash)) {
                    i3.f0_2.o(columnHash, impl, columnHash, setHash)
                }
                i3.f0_2.r(impl, columnContent, impl, zero, 2058660585)
                // Only the title uses accentColor, bold weight and size 20. The description takes
                // its color from impl.l(...) at size 13, so it does not follow the card color.
                val name = klanItem.name
                val boldWeight = w1.c0.v
                val nameSize = i3.g_2.s(20)
                androidx.compose.material3.u6_2.b(
                    name, null, accentColor, nameSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, impl, 199680, 0, 131026
                )
                val description = klanItem.description
                val descriptionSize = i3.g_2.s(13)
                androidx.compose.material3.u6_2.b(
                    description, null,
                    (impl.l(androidx.compose.material3.f1_2.a) as androidx.compose.material3.d1_2).e(), descriptionSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058
                )
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.e(modifier, 6), impl, 6)

                // Member count row
                impl.h0(693286680)
                val countRowPolicy = q.b1_2.a(startArrangement, centerVertically, impl)
                impl.h0(-1323940314)
                val countRowHash = impl.N
                val countRowLocals = impl.o()
                val countRowContent = androidx.compose.ui.layout.a_2.m(modifier)
                if (!validApplier) {
                    i3.g0_2.v()
                }
                impl.k0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.w0()
                }
                i3.u_2.t(impl, countRowPolicy, setPolicy)
                i3.u_2.t(impl, countRowLocals, setLocals)
                if (impl.M || !i3.g0_2.h(impl.K(), countRowHash)) {
                    i3.f0_2.o(countRowHash, impl, countRowHash, setHash)
                }
                i3.f0_2.r(impl, countRowContent, impl, zero, 2058660585)
                // member_count is handed to a0.a_2.k with the prefix string exactly as received,
                // with no range check, so zero or negative counts pass through unchanged.
                androidx.compose.material3.u6_2.b(
                    a0.a_2.k("\ud83d\udc65 ", klanItem.member_count), null, 0L,
                    i3.g_2.s(12), null, w1.c0.t, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    199680, 0, 131030
                )
                impl.h0(-1037596618)
                // The badge and its spacer appear only when is_member is exactly 1; 0, 2 or any
                // other value shows neither. The surrounding h0/u pair runs either way.
                if (klanItem.is_member == 1) {
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.l(modifier, 12), impl, 6)
                    androidx.compose.material3.k5_2.a(
                        null, w.f_2.a(8), w0.r_2.c(AppColors.badgeColor, 0.15f), 0L, 0.0f, 0.0f,
                        null, CardComposables.memberBadge, impl, 12583296, 121
                    )
                }
                // These two calls, with identical flags, mirror the count row and the text column
                // in reverse order of opening. The arrow drawn after them is placed at row level.
                i3.f0_2.s(impl, false, false, true, false)
                i3.f0_2.s(impl, false, false, true, false)
                impl.u(false)
                androidx.compose.material3.u6_2.b(
                    "\u2192", null, accentColor, i3.g_2.s(24), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, impl, 3078, 0, 131058
                )
                // The last two calls mirror the row and the outer box, completing all five node
                // blocks opened above.
                i3.f0_2.s(impl, false, true, false, false)
                i3.f0_2.s(impl, false, true, false, false)
            }
            else -> {
                // In mode 1 p1 is an r.c_2 rather than a card scope, and itemScope is never read
                // afterwards.
                val itemScope = p1 as r.c_2
                val composer = p2 as g0.k_2
                val changed = (p3 as Number).toInt()
                // This is the same mask test as the card branch. When impl.H() returns false, the
                // button is drawn even though the mask matched.
                if ((changed and 0x51) == 16) {
                    val impl = composer as g0.z_2
                    if (impl.H()) {
                        impl.b0()
                        return unit
                    }
                }
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val defaultPadding = androidx.compose.material3.b0.a
                // The button colors come from AppColors.buttonColor, so color does not tint the
                // button and only reaches the click action.
                val buttonColors = androidx.compose.material3.b0.a(AppColors.buttonColor, composer, 14)
                val buttonShape = w.f_2.a(12)
                val impl = composer as g0.z_2
                impl.h0(-931684863)
                val onSelect = captured as d8.c_2
                // `or` on Booleans evaluates both sides, so impl.h and impl.e both run on every
                // pass even when the first already returns true.
                val inputsChanged = impl.h(onSelect) or impl.e(colorValue)
                // Remembered click action, rebuilt when the callback or the value changes
                var remembered = impl.K()
                // The action is also rebuilt when impl.K() returns g0.j_2.l. Otherwise the stored
                // action is reused as it is.
                if (inputsChanged || remembered === g0.j_2.l) {
                    remembered = l1.j0_2(onSelect, colorValue, 3)
                    impl.u0(remembered)
                }
                // The object built by l1.j0_2 and stored with impl.u0 must satisfy d8.a_2, or this
                // cast throws.
                val onClick = remembered as d8.a_2
                impl.u(false)
                i3.l_2.a(
                    onClick, buttonModifier, false, buttonShape, buttonColors, null, null, null, null,
                    ButtonComposables.label, impl, 805306416, 484
                )
            }
        }
        // Both branches end here after drawing; the two early skip paths return the same value.
        return unit
    }
}
