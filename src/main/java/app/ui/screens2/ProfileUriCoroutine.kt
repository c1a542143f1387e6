package app.ui.screens2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProfileUriCoroutine(
    private val viewModel: ProfileViewModel,
    private val photoUri: String
) {
    suspend fun invoke() {
        val store = viewModel.repository
        // The photo URI is saved before the loading flag is set and before the upload starts.
        kotlinx.coroutines.withContext(DataStoreHolder.getDataStore2(store.context)) {
            SaveUserAction(store, photoUri, null).invoke()
        }
        val uri = Uri.parse(photoUri)
        val stateFlow: MutableStateFlow<ProfileState> = viewModel.uiState
        var current: ProfileState
        // The compare-and-set retry sets isPhotoLoading without overwriting state changes made by
        // other writers in the meantime.
        do {
            current = stateFlow.value
        } while (!stateFlow.compareAndSet(
                current,
                current.copy(isPhotoLoading = true)
            ))
        // The upload is launched separately, so invoke returns without waiting for it.
        viewModel.viewModelScope.launch {
            ProfileUploader(viewModel, uri, null).invoke()
        }
    }
}
