package snackbar

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's one-off messages: a view model emits one, and the root content (observeSnackbarMessages) shows
 * each in its snackbar host.
 */
class SnackbarManager {
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 8)
}
