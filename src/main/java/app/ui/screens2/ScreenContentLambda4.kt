/*
 * Supplies composable content that, given scaffold padding, lays out the workouts screen: a
 * horizontal filter row, a gap, then either an empty-state prompt or the workout list. Two
 * constructors pack different argument sets into the same generic fields and tag them with a kind.
 * Invoke casts those fields back to concrete types before drawing, and the list state decides
 * which branch shows on each recomposition.
 */
package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.utils.EmptyState
import app.compose.utils.emptyStateIcon
import app.ui.theme.AccentPrimary
import app.ui.theme.AccentSecondary
import app.ui.theme.InsightGradientEnd
import app.ui.theme.InsightGradientMiddle
import app.ui.theme.InsightGradientStart
import app.ui.theme.InsightLabelColor
import app.ui.theme.VerifiedTint
import com.galmelio.fitness.ui.screens.WorkoutsViewModel

/**
 * Shared content lambda: kind 0 draws the elite insight card body,
 * kind 1 draws the workouts screen body inside the scaffold padding.
 */
class ScreenContentLambda4 private constructor(
    val kind: Int,
    val onAction: () -> Unit,
    val state: State<*>,
    val primaryArg: Any?,
    val secondaryArg: Any?,
    val tertiaryArg: Any?
) : @Composable (Any?) -> Unit {

    /**
     * Workouts form: kind 1. The create action becomes onAction and the workouts list state
     * becomes state, while the click handler, selected filter and view model fill the three
     * argument slots in that order.
     */
    constructor(
        onCreateWorkout: () -> Unit,
        workouts: MutableState<*>,
        onWorkoutClick: Function1<*, Unit>,
        selectedFilter: MutableState<*>,
        viewModel: WorkoutsViewModel
    ) : this(1, onCreateWorkout, workouts, onWorkoutClick, selectedFilter, viewModel)

    /**
     * Insight form: kind 0. The shimmer offset becomes state, and insight, username and display
     * name fill the argument slots.
     */
    constructor(
        shimmerOffset: State<Float>,
        insight: String,
        onAction: () -> Unit,
        username: String,
        displayName: String
    ) : this(0, onAction, shimmerOffset, insight, username, displayName)

    @Composable
    override fun invoke(receiver: Any?) {
        when (kind) {
            else -> {
                // The receiver must be PaddingValues and the slots must hold the workouts-form
                // arguments, otherwise these casts throw ClassCastException.
                val padding = receiver as PaddingValues
                val onWorkoutClick = primaryArg as Function1<*, Unit>
                val selectedFilter = secondaryArg as State<*>
                val viewModel = tertiaryArg as WorkoutsViewModel
                Column(modifier = Modifier.padding(padding)) {
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = LazyListContentLambda(selectedFilter, 7, viewModel)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Reading state.value here subscribes this composition to the list, so adding
                    // the first workout or removing the last switches between the empty prompt and
                    // the list.
                    if ((state.value as List<*>).isEmpty()) {
                        // The prompt's button calls onAction, which in this form is the
                        // create-workout callback.
                        EmptyState(emptyStateIcon, "No workouts yet", "Create Workout", onAction)
                    } else {
                        // Keyed on the state object and the click handler, so the item lambda is
                        // rebuilt only when either instance changes, not when the list contents
                        // change.
                        val listContent = remember(state, onWorkoutClick) {
                            LazyItemsLambda(state, onWorkoutClick, 1)
                        }
                        // Bottom content padding leaves 100 dp after the last workout so it can
                        // scroll fully into view.
                        LazyColumn(
                            contentPadding = PaddingValues(bottom = 100.dp),
                            content = listContent
                        )
                    }
                }
            }
        }
    }
}
