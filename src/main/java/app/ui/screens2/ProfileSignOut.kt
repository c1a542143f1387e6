/*
 * Signs out by clearing every preference in the DataStore of the token manager's context, then
 * sets the view model's finished flag to true.
 */
package app.ui.screens2

import androidx.datastore.preferences.core.edit
import app.remote.dataStore
import com.galmelio.fitness.ui.screens.ProfileViewModel

suspend fun signOut(viewModel: ProfileViewModel) {
        val dataStore = viewModel.authRepository.tokenManager.context.dataStore
        // edit suspends until the cleared store is written, so finished follows it.
        dataStore.edit { it.clear() }
        viewModel.finished.value = true
    }
