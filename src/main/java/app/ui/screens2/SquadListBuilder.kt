package app.ui.screens2

import app.ui.cards.ListKeys
import kotlin.jvm.internal.Lambda

class SquadListBuilder(
    val state: KlanDetailState,
    val color: Long,
    val mode: Int
) : Lambda<Any?>(1), d8.c_2 {

    /**
     * Both branches make the same call, because populateList picks the content from mode itself.
     */
    override fun invoke(p1: Any?): Any {
        val unit = r7.n_2.a
        when (mode) {
            0 -> populateList(p1 as r.w_2)
            else -> populateList(p1 as r.w_2)
        }
        return unit
    }

    fun populateList(scope: r.w_2) {
        val currentMode = mode
        val detailState = state
        val colorValue = color
        when (currentMode) {
            0 -> {
                r.w_2.a(scope, AuthComposables.authLambdaI)
                // The header always goes first and the footer last. With an empty list, the
                // placeholder is added and the item block gets size 0.
                if (detailState.items.isEmpty()) {
                    r.w_2.a(scope, AuthComposables.authLambdaJ)
                }
                val items = detailState.items
                val size = items.size
                val contentType = ListKeys(9, items)
                val itemContent = i3.d0_2.i(-1091073711, SquadItemContent(items, colorValue, 0), true)
                (scope as r.h_2).M(size, contentType, itemContent)
                r.w_2.a(scope, AuthComposables.authLambdaK)
            }
            else -> {
                // The two StatsCardContent calls take their arguments in different orders and with
                // different trailing numbers. Keep each order as it stands.
                r.w_2.a(scope, i3.d0_2.i(-341973224, StatsCardContent(colorValue, detailState, 1), true))
                r.w_2.a(scope, i3.d0_2.i(-183668351, StatsCardContent(detailState, colorValue, 3), true))
                r.w_2.a(scope, i3.d0_2.i(-1840674592, DividerItem(colorValue), true))
                r.w_2.a(scope, AuthComposables.authLambdaF)
                // When entries is empty, the placeholder sits between the header lambda and a
                // zero-size item block.
                if (detailState.entries.isEmpty()) {
                    r.w_2.a(scope, AuthComposables.authLambdaG)
                }
                val bind = UiLambdas.lambdaSlot18
                val entries = detailState.entries
                val size = entries.size
                val selector = IndexedSelector(11, entries, bind)
                val itemContent = i3.d0_2.i(-632812321, SquadItemContent(entries, colorValue, 1), true)
                (scope as r.h_2).M(size, selector, itemContent)
                r.w_2.a(scope, AuthComposables.authLambdaH)
            }
        }
    }
}
