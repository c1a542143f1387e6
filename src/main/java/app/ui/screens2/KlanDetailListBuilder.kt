/*
 * Fills a lazy list from a KlanDetailState, where mode 0 gives a leaderboard section and any other
 * mode gives two stats cards, a tinted card and a badges section. Each section is a title, an
 * empty placeholder shown only when its list is empty, one KlanDetailRow per entry and a bottom
 * spacer. color is passed on to every row and card.
 */
package app.ui.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

class KlanDetailListBuilder(
    val state: KlanDetailState,
    val color: Long,
    val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // populateList picks the content from mode itself.
    override fun invoke(p1: Any?): Any {
        // A p1 that is not a LazyListScope throws ClassCastException before anything is added.
        populateList(p1 as LazyListScope)
        return Unit
    }

    fun populateList(scope: LazyListScope) {
        when (mode) {
            0 -> {
                scope.item { LeaderboardTitleItem() }
                // For example, three leaderboard entries give five items (title, three rows,
                // spacer), while an empty leaderboard gives title, placeholder and spacer.
                if (state.leaderboard.isEmpty()) {
                    scope.item { NoMembersItem() }
                }
                val items = state.leaderboard
                val size = items.size
                // The row lambda reads the list captured here by index, and the row mode 0 matches
                // the leaderboard data.
                scope.items(size) { index -> KlanDetailRow(items, color, 0)(this, index) }
                scope.item { MembersBottomSpacerItem() }
            }
            else -> {
                // Every mode except 0 reaches this branch. The two stats items pass modes 1 and 3
                // to StatsCardContent.
                scope.item { StatsCardContent(state, color, 1)(this) }
                scope.item { StatsCardContent(state, color, 3)(this) }
                // Color(ULong) takes the packed value directly, so color is read as Color's packed
                // form rather than converted from an ARGB int.
                scope.item(content = tintedCardItem(Color(color.toULong())))
                scope.item { BadgesTitleItem() }
                if (state.badges.isEmpty()) {
                    scope.item { NoBadgesItem() }
                }
                val entries = state.badges
                val size = entries.size
                // Badge rows use row mode 1 and index into the list captured just above.
                scope.items(size) { index -> KlanDetailRow(entries, color, 1)(this, index) }
                scope.item { BadgesBottomSpacerItem() }
            }
        }
    }
}
