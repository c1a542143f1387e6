/*
 * Runs as a coroutine block that keeps the profile's name and e-mail in step with the stored user.
 * Each emission makes two fresh ProfileStateUpdater calls, and a null user passes null to both.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileUserCollector(
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // This suspends for as long as updates are collected. Each stored user's name goes to
        // ProfileStateUpdater with kind 0, and the e-mail with an unlisted kind (6).
        viewModel.sessionStore.userFlow.collect { user ->
            ProfileStateUpdater(viewModel, 0).updateProfileField(user?.name)
            ProfileStateUpdater(viewModel, 6).updateProfileField(user?.email)
        }
    }
}
