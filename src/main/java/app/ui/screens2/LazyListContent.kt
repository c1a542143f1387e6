package app.ui.screens2

/**
 * Fills a lazy list. Kind 0 builds the feed from a FeedUiState; any other kind treats state.value
 * as a plain List.
 */
class LazyListContent(
    val state: g0.l3_2,
    val content: d8.c_2,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), d8.c_2 {
    fun buildList(w: r.w_2) {
        when (kind) {
            0 -> {
                r.w_2.a(w, FeedComposables.feedContentOne)
                // The loading row sits between the fixed first and last items, and it appears only
                // while isLoading is true.
                val isLoading = (state.value as FeedUiState).isLoading
                if (isLoading) {
                    r.w_2.a(w, FeedComposables.feedContentTwo)
                }
                val list = (state.value as FeedUiState).klans
                // An empty klans list adds no rows, so only the fixed rows show.
                val size = list.size
                val itemSpan = UiLambdas.itemSpan7
                (w as r.h_2).M(size, IndexedSelector(7, list, itemSpan), i3.d0_2.i(-632812321, IndexedItemContent(0, list, content), true))
                r.w_2.a(w, FeedComposables.feedContentThree)
            }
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
