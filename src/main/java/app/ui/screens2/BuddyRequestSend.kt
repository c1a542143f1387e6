/*
 * Suspends on the remote data source's dismissTip call for the given buddy id.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.BuddyViewModel

suspend fun shareWorkoutAction(viewModel: BuddyViewModel, buddyId: String) {
        viewModel.remoteDataSource.dismissTip(buddyId)
    }
