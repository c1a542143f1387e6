/*
 * Flips the dark-mode preference. It reads isDarkMode from the profile's uiState and writes the
 * negated value under the dark-mode key in the session store's DataStore.
 */
package app.ui.screens2

import androidx.datastore.preferences.core.edit
import com.galmelio.fitness.ui.screens.ProfileViewModel
import app.remote.SessionStore.Companion.darkModeKey as DARK_MODE
import app.remote.dataStore

class DarkModeToggleTask(
    private val model: ProfileViewModel,
) {
    suspend fun invoke() {
        // Stores the opposite of the current state, so each call toggles dark mode.
        val darkMode = !model.uiState.value.isDarkMode
        model.sessionStore.context.dataStore.edit { prefs ->
            prefs[DARK_MODE]    = darkMode
        }
    }
}
