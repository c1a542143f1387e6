/*
 * Adds the list held in state.value to a lazy list scope in one call. It passes the item count, an
 * IndexedSelector built with itemSpan22, and a keyed IndexedItemContent using content to M. Every
 * kind takes this path, and state.value must be a List.
 */
package app.ui.screens2

class LazyListContent(
    val state: g0.l3_2,
    val content: d8.c_2,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), d8.c_2 {
    fun buildList(w: r.w_2) {
        when (kind) {
            else -> {
                val items = state.value as List<*>
                val size = items.size
                val itemSpan = UiLambdas.itemSpan22
                (w as r.h_2).M(size, IndexedSelector(22, items, itemSpan), i3.d0_2.i(-632812321, IndexedItemContent(1, items, content), true))
            }
        }
    }

    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> buildList(scope as r.w_2)
            else -> buildList(scope as r.w_2)
        }
        return Unit
    }
}
