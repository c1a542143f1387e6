/*
 * Fills Compose lazy lists for several screens from one callable object. invoke dispatches on
 * kind: it either casts its argument to a LazyListScope and emits header, loading, empty and row
 * items built from the state, or it runs one of two other actions. What state and viewModel hold
 * depends on kind, so each branch casts them to the type it expects. A mismatched pair fails with
 * a ClassCastException.
 */
package app.ui.screens2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import catalog.WorkoutCatalog
import com.galmelio.fitness.data.remote.dto.ChallengeDto
import com.galmelio.fitness.data.remote.dto.EliteTip
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import com.galmelio.fitness.ui.screens.BuddyViewModel
import com.galmelio.fitness.ui.screens.ChallengesViewModel
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import com.galmelio.fitness.ui.screens.SquadsViewModel
import com.galmelio.fitness.ui.screens.WorkoutsViewModel

/**
 * Shared content callback: [kind] selects which lazy list or grid is filled,
 * [state] and [viewModel] hold the values that content works with.
 */
class ScreenListContent(
    val state: Any?,
    val kind: Int,
    val viewModel: Any?,
) : (Any?) -> Unit {

    /**
     * This is the squads shortcut: it fixes kind to 6, so invoke routes to squadItems; its
     * arguments come in the reverse order of the primary constructor's.
     */
    constructor(viewModel: SquadsViewModel, state: State<*>) : this(state, 6, viewModel)

    override fun invoke(context: Any?) {
        when (kind) {
            // Kind 3 and every unlisted value except 8 go to the else branch below; for these
            // listed kinds the argument must be a LazyListScope or the cast throws.
            0, 1, 2, 4, 5, 6, 7 -> addItems(context as LazyListScope)
            // Cancellation handlers; the Throwable passed in is not used.
            8 -> (state as n8.d_2).n.removeCallbacks(viewModel as Runnable)
            else -> (state as t8.d_2).d(viewModel)
        }
    }

    /**
     * Kinds 0, 5 and 7 all end up in the else branch and share the workout filter rows.
     */
    fun addItems(scope: LazyListScope) {
        when (kind) {
            1 -> s11(scope)
            2 -> s12(scope)
            4 -> optionItems(scope)
            6 -> squadItems(scope)
            else -> workoutFilterItems(scope)
        }
    }

    private fun s11(context: LazyListScope) {
        // The state value is read once here, so every item below reflects the same snapshot.
        val buddyState = (state as State<*>).value as BuddyState
        context.item { renderBuddyHeader() }
        if (buddyState.isLoading) {
            context.item { renderBuddyLoading() }
        }
        // While loading with no pacts, the else branch runs with size 0 and adds no rows, so only
        // the header and loading items show.
        if (buddyState.pacts.isEmpty() && !buddyState.isLoading) {
            context.item { renderBuddyEmpty() }
        } else {
            val pacts = buddyState.pacts
            val viewModel = this.viewModel as BuddyViewModel
            // Each pact object serves as its own key, so pacts must be distinct by equals, because
            // Compose rejects duplicate keys within one list.
            context.items(pacts.size, key = { index -> pacts[index] }) { index ->
                renderBuddyPactItem(pacts, viewModel, index)
            }
        }
    }

    private fun s12(context: LazyListScope) {
        val challengesState = (state as State<*>).value as ChallengesState
        // When a community challenge is present, it is framed by a header and a footer above the
        // regular list.
        val gutters: ChallengeDto? = challengesState.communityChallenge
        if (gutters != null) {
            context.item { renderChallengeFeaturedHeader() }
            context.item { renderChallengeItem(gutters) }
            context.item { renderChallengeFeaturedFooter() }
        }
        context.item { renderChallengeListHeader() }
        if (challengesState.isLoading) {
            context.item { renderChallengeLoading() }
        }
        if (challengesState.challenges.isEmpty() && !challengesState.isLoading) {
            context.item { renderChallengeEmpty() }
        } else {
            val challenges = challengesState.challenges
            val viewModel = this.viewModel as ChallengesViewModel
            context.items(challenges.size, key = { index -> challenges[index] }) { index ->
                renderChallengeListItem(challenges, viewModel, index)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun optionItems(context: LazyListScope) {
        // For this kind, state holds the selection callback and viewModel holds the no-argument
        // callback for the last item.
        val onSelect = state as (Any?) -> Unit
        // The option indexes 0 to 3 are passed in turn to renderOptionItem, and a fifth item from
        // renderMoreItem follows.
        context.item { renderOptionItem(0, onSelect) }
        context.item { renderOptionItem(1, onSelect) }
        context.item { renderOptionItem(2, onSelect) }
        context.item { renderOptionItem(3, onSelect) }
        val onMore = viewModel as () -> Unit
        context.item { renderMoreItem(onMore) }
    }

    private fun squadItems(context: LazyListScope) {
        val viewModel = this.viewModel as SquadsViewModel
        context.item { renderSquadsHeader() }
        context.item { renderSquadsActions(viewModel) }
        context.item { renderSquadsSpacer() }
        context.item { renderSquadsListHeader() }
        val squadState = (state as State<*>).value as SquadsState
        if (squadState.isLoading) {
            context.item { renderSquadsLoading() }
        }
        val squads = squadState.squads
        // Unlike s11 and s12, the rows are added before the empty check and the empty item comes
        // after them; the loading and empty items never both show.
        context.items(squads.size, key = { index -> squads[index] }) { index ->
            renderSquadItem(squads, viewModel, index)
        }
        if (!squadState.isLoading && squadState.squads.isEmpty()) {
            context.item { renderSquadsEmpty() }
        }
    }

    private fun workoutFilterItems(context: LazyListScope) {
        val workoutsState = state as State<*>
        val viewModel = this.viewModel as WorkoutsViewModel
        context.item { renderWorkoutFilterAll(workoutsState, viewModel) }
        // The categories are copied into a list for indexed access, and the "all" filter item
        // always comes first.
        val categories = WorkoutCatalog.categories.toList()
        context.items(categories.size, key = { index -> categories[index] }) { index ->
            renderWorkoutFilterItem(categories, workoutsState, viewModel, index)
        }
    }
}
