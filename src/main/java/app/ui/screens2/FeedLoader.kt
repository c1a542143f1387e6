/*
 * Writes viewModel._uiState directly and builds each FeedState positionally from klans, the
 * loading flag and the error. It has the shape of a suspend function of a CoroutineScope, so it
 * can serve as a launch body.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.FeedViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the klans (GET klans) into the feed state: loading while the request runs, then the list,
 * or the server's error text with the last list kept.
 */
class FeedLoader(private val viewModel: FeedViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val state = viewModel._uiState
        // Setting the loading state also clears any earlier error, so a retry shows the loading
        // row without the old message.
        state.value = FeedState(state.value.klans, true, null)
        viewModel.apiRepository.getKlans()
            .onSuccess { response -> state.value = FeedState(response.klans, false, null) }
            .onFailure { e -> state.value = FeedState(state.value.klans, false, e.message ?: "Could not load the klans") }
    }
}
