/*
 * Starts an avatar change from a picked photo URI string. invoke first writes the URI into the
 * session store's DataStore through SaveAvatarUriAction. It then marks the profile state as
 * uploading and launches uploadAvatar, which clears that flag again on every outcome. Because edit
 * suspends until its write finishes, the saved URI is in place before the upload begins.
 */
package app.ui.screens2

import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.remote.SaveAvatarUriAction
import app.remote.dataStore
import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AvatarPickTask(
    private val viewModel: ProfileViewModel,
    private val photoUri: String
) {
    suspend fun invoke() {
        val store = viewModel.sessionStore
        // The photo URI is saved before the loading flag is set and before the upload starts.
        @Suppress("UNCHECKED_CAST")
        store.context.dataStore.edit(SaveAvatarUriAction(store, photoUri, null) as suspend (MutablePreferences) -> Unit)
        val uri = Uri.parse(photoUri)
        val stateFlow: MutableStateFlow<ProfileState> = viewModel.uiState
        var current: ProfileState
        // The compare-and-set retry sets isUploading without overwriting state changes made by
        // other writers in the meantime.
        do {
            current = stateFlow.value
        } while (!stateFlow.compareAndSet(
                current,
                current.copy(isUploading = true)
            ))
        // The upload is launched separately, so invoke returns without waiting for it.
        viewModel.viewModelScope.launch {
            // The upload runs in viewModelScope, so it is cancelled with the view model rather
            // than with invoke's caller.
            viewModel.uploadAvatar(uri)
        }
    }
}
