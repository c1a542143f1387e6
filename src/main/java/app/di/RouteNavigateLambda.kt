/*
 * Wraps navigation actions on a NavHostController behind an integer kind. Kind 0 configures
 * NavOptions to pop to the graph's start destination with saved state, kinds 1 to 4 navigate to
 * workout routes by id, kind 5 opens the new-workout route for a WorkoutType, and every other kind
 * opens a klan_detail route.
 */
package app.di

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.workout2.WorkoutType

class RouteNavigateLambda(
    private val navController: NavHostController,
    private val kind: Int
) {
    /**
     * Kind 1 opens the workout detail, and kinds 2 and 3 open the active workout after popping to
     * home. Other kinds, 4 included, open the active workout without popping, so kind 2 with id 42
     * navigates to active_workout/42.
     */
    fun navigateToId(id: Long) {
        when (kind) {
            1 -> navController.navigate("workout_detail/$id")
            2 -> navController.navigate("active_workout/$id", NavConfigLambda.popUpToHome::configureNavigation)
            3 -> navController.navigate("active_workout/$id", NavConfigLambda.popUpToHomeRetry::configureNavigation)
            else -> navController.navigate("active_workout/$id")
        }
    }

    operator fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = arg as NavOptionsBuilder
                // Popping to the start destination with saveState, together with launchSingleTop
                // and restoreState, keeps the destination from stacking copies of itself and
                // restores its saved state when it is revisited.
                builder.popUpTo(navController.graph.findStartDestination().id, NavConfigLambda.popUpToRoot::configurePopUp)
                builder.launchSingleTop = true
                builder.restoreState = true
            }
            1 -> navigateToId((arg as Number).toLong())
            2 -> navigateToId((arg as Number).toLong())
            3 -> navigateToId((arg as Number).toLong())
            4 -> navigateToId((arg as Number).toLong())
            5 -> {
                val type = arg as WorkoutType
                navController.navigate("new_workout?type=${type.name}")
            }
            else -> {
                val klanId = arg as String
                navController.navigate("klan_detail/$klanId")
            }
        }
    }
}
