package app.ui.screens2

import androidx.datastore.preferences.core.edit
import com.galmelio.fitness.ui.screens.ProfileViewModel
import app.remote.DARK_MODE
import app.remote.getDataStore2

class ProfileToggleCoroutine(
    private val model: ProfileViewModel,
) {
    suspend fun invoke() {
        // Stores the opposite of the current state, so each call toggles dark mode.
        val darkMode = !model.uiState.value.isDarkMode
        model.settings.context.getDataStore2().edit { prefs ->
            prefs[DARK_MODE]    = darkMode
        }
    }
}
