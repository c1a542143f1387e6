/*
 * Builds composable content as a function object whose kind picks one of several icon-button or
 * bar layouts. The state callback is the click handler for every branch that takes one. Kinds 1
 * and 3 pass a new instance of this class, with kind 0 or 2, as the navigationIcon of y_2.b, so
 * that nested IconButton gets the same callback.
 */
package app.ui.screens2

import androidx.compose.material3.IconButton
import androidx.compose.material3.d2_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composable
import app.ui2.TextColors

class VerifyScreenContent(private val state: Function0<Unit>, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> IconButton(onClick = state, content = BuddyPactsSingletons.rowLambda)
            1 -> y_2.b(title = BuddyPactsSingletons.headerLambda, navigationIcon = VerifyScreenContent(state, 0))
            2 -> IconButton(onClick = state, content = ChallengesSingletons.rowLambda)
            3 -> y_2.b(title = ChallengesSingletons.headerLambda, navigationIcon = VerifyScreenContent(state, 2))
            4 -> IconButton(onClick = state, content = KlanDetailSingletons.iconContent)
            5 -> IconButton(onClick = state, content = NewWorkoutSingletons.iconContent)
            6 -> IconButton(onClick = state, content = NutritionComposables.iconContent)
            7 -> IconButton(onClick = state, content = SquadsSingletons.iconContent)
            8 -> IconButton(onClick = state, content = WorkoutDetailSingletons.iconContent)


            // Kind 9 does not use state directly; it passes state on to DietAiComposables with
            // kind 3 as the actions. Any kind below 0 or above 9 falls to the final branch, which
            // hands state to d2_2.a as its onClick.
            9 -> y_2.b(
                title = WorkoutsListSingletons.titleContent,
                actions = DietAiComposables(state, 3)
            )

            else -> d2_2.a(
                onClick = state,
                containerColor = TextColors.fabContainer,
                content = WorkoutsListSingletons.fabContent
            )
        }
    }
}
