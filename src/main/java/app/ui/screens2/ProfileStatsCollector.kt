package app.ui.screens2

import com.galmelio.fitness.ui.screens.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class ProfileStatsCollector(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    // Combines the completed workout count with the totals since time 0 and hands them to the view model
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits only after all three flows have emitted once, then again on any change. collect
        // suspends until the caller is cancelled.
        combine(
            viewModel.repository.workoutQueries.countCompleted(),
            viewModel.repository.observeTotalDurationSince(0),
            viewModel.repository.observeTotalCaloriesSince(0)
        ) { workouts, duration, calories ->
            Triple(workouts, duration ?: 0, calories ?: 0)
        }.collect(ProfileStateUpdater(viewModel, 1))
    }
}
