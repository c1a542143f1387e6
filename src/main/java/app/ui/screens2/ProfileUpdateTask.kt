/*
 * Sends the new name to the remote source; on success it saves the returned name to the data store
 * and then to the UI state, and on failure it only clears isSaving.
 */
package app.ui.screens2

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import app.remote.dataStore
import app.remote.SaveDisplayNameAction
import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ProfileUpdateTask(val model: ProfileViewModel, val name: String) {
  suspend fun invokeSuspend(scope: CoroutineScope) {
    val result = this.model.remoteDataSource.updateProfile(this.name)
    result.onSuccess { response ->
      val sessionStore = this.model.sessionStore
      @Suppress("UNCHECKED_CAST")
      sessionStore.context.dataStore.edit(SaveDisplayNameAction(response.displayName, null) as suspend (MutablePreferences) -> Unit)
      // This runs after the data store edit has finished, so the UI shows the name the server
      // returned, not the one requested, and edit mode ends.
      this.model.uiState.update {
        it.copy(displayName = response.displayName, isEditingName = false, isSaving = false)
      }
    }.onFailure {
      this.model.uiState.update { it.copy(isSaving = false) }
    }
  }
}
