/*
 * Draws one lazy-list element, either a leaderboard row or a badge tile, chosen by kind. W unboxes
 * index and changed and passes them to renderItem, which branches on kind. Each branch folds scope
 * and index checks into a dirty mask and may return early. Otherwise it casts items[index] and
 * emits one wrapper around a content lambda class.
 */
package app.ui.screens2

import com.galmelio.fitness.data.remote.dto.KlanBadge
import com.galmelio.fitness.data.remote.dto.KlanLeaderboardEntry

/**
 * When kind is 0, items must hold KlanLeaderboardEntry values, and otherwise KlanBadge values, or
 * the cast in renderItem fails.
 */
class ItemRenderer(
    val items: List<*>,
    val accentColor: Long,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(4), d8.g_2 {

    /**
     * Both arms make the same call, so kind only matters inside renderItem.
     */
    override fun W(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> renderItem(scope as r.c_2, (index as Number).toInt(), composer as g0.k_2, (changed as Number).toInt())
            else -> renderItem(scope as r.c_2, (index as Number).toInt(), composer as g0.k_2, (changed as Number).toInt())
        }
        return Unit
    }

    fun renderItem(scope: r.c_2, index: Int, composer: g0.k_2, changed: Int) {
        when (kind) {
            0 -> {
                val composerImpl = composer as g0.z_2
                // Skips the item when neither scope nor index changed
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (!composerImpl.f(scope)) 2 else 4)
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (!composerImpl.d(index)) 16 else 32)
                }
                // With changed 128 and both checks false, dirty is 128 or 2 or 16 = 146 and
                // matches, so H() decides whether to return. With changed 0 it can never match,
                // because bit 128 only comes from changed.
                if ((dirty and 0x2db) == 146) {
                    if (composerImpl.H()) {
                        composerImpl.b0()
                        return
                    }
                }
                val entry = items[index] as KlanLeaderboardEntry
                // Rank is one-based, so index 0 gets the first fixed glyph and index 3 gets the
                // text "4.".
                val rank = index + 1
                val badge = when (rank) {
                    1 -> "\uD83E\uDD47"
                    2 -> "\uD83E\uDD48"
                    3 -> "\uD83E\uDD49"
                    else -> "$rank."
                }
                val isTop3 = rank <= 3
                composerImpl.h0(1503533908)
                // Ranks 1 to 3 combine accentColor with 0.06f, and other ranks take g() of a value
                // read through composerImpl.l.
                val defaultCardBackground = if (isTop3) {
                    w0.r_2.c(accentColor, 0.06f)
                } else {
                    (composerImpl.l(androidx.compose.material3.f1_2.a) as androidx.compose.material3.d1_2).g()
                }
                composerImpl.u(false)
                val background = defaultCardBackground

                i3.r_2.b(
                    null,
                    w.f_2.a(16),
                    androidx.compose.material3.o1_2.d(
                        background,
                        composer,
                        0,
                        14,
                    ),
                    null,
                    null,
                    i3.d0_2.h(
                        composer,
                        2000227241,
                        LeaderboardRowContent(
                            badge,
                            isTop3,
                            accentColor,
                            entry,
                        ),
                    ),
                    composer,
                    196608,
                    25,
                )
            }

            else -> {
                val composerImpl = composer as g0.z_2
                // Skips the item when neither scope nor index changed
                var dirty = changed
                // This uses the same mask as the leaderboard branch with the conditions flipped: a
                // true check adds 4 or 32, and a false one adds 2 or 16.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (composerImpl.f(scope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146) {
                    if (composerImpl.H()) {
                        composerImpl.b0()
                        return
                    }
                }
                // Badge tiles combine accentColor with 0.08f and pass the badge to BadgeContent
                // with kind 10.
                val badge = items[index] as KlanBadge
                androidx.compose.material3.k5_2.a(
                    null,
                    w.f_2.a(14),
                    w0.r_2.c(
                        accentColor,
                        0.08f,
                    ),
                    0L,
                    0f,
                    0f,
                    null,
                    i3.d0_2.h(
                        composer,
                        836427118,
                        app.ui.components.BadgeContent(10, badge),
                    ),
                    composer,
                    12582912,
                    121,
                )
            }
        }
    }
}
