/*
 * Asks the home view model's sync manager to cache health step data.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.HomeViewModel

suspend fun cacheHealthSteps(homeViewModel: HomeViewModel) {
    homeViewModel.syncManager.cacheHealthSteps()
}
