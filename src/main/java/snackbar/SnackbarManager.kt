/*
 * A shared flow with no replay and room for eight buffered messages, so emitters never suspend.
 */
package snackbar

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's one-off messages: a view model emits one, and the root content (observeSnackbarMessages) shows
 * each in its snackbar host.
 */
class SnackbarManager {
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 8)

    // A failure's text, shown as a snackbar (MealParseUpdate).
    fun onError(message: String) {
        // With no collector the message is discarded, because replay is zero. With eight messages
        // already waiting on a slow collector, tryEmit returns false and this one is lost.
        messages.tryEmit(message)
    }
}
