/*
 * Feeds the session store's dark-mode flow into the profile state. One ProfileStateUpdater with
 * kind 2 serves every emission of the collection.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ProfileViewModel

class ProfileDarkModeCollector(
    val viewModel: ProfileViewModel,
) {

    /**
     * Suspends as long as updates keeps emitting. Each value goes to ProfileStateUpdater.
     */
    suspend fun collectDarkMode() {
        viewModel.sessionStore.darkModeFlow.collect(ProfileStateUpdater(viewModel, 2))
    }
}
