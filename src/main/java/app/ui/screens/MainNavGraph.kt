/*
 * Registers each route on the NavGraphBuilder together with the screen it shows, and wires the
 * screens' callbacks to navController. Route strings and argument names must match what callers
 * pass to navigate. onboarding leads to profile_setup, which leads to home, and each popUpTo
 * configuration drops the finished step so Back cannot return to it. Screens that need a view
 * model get one from hiltViewModel, scoped to their back-stack entry.
 */
package app.ui.screens

import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.compose.utils.OnboardingScreen
import app.compose.utils.ProfileScreen
import app.di.NavConfigLambda
import app.compose.utils.KlanDetailScreen
import androidx.navigation.navArgument
import app.di.RouteNavigateLambda
import app.navigation.leaveAuth
import app.remote.SessionStore
import app.ui.screens2.AuthScreen
import app.ui.screens2.FeedScreen
import app.ui.screens2.HomeScreen
import app.ui.screens2.NutritionScreen
import app.ui.screens2.NewWorkoutScreen
import app.ui.screens2.WorkoutDetailScreen
import app.ui.screens2.showWorkoutComplete
import kotlinx.coroutines.launch
import ui.EliteScreen
import app.ui.screens2.ProfileSetupScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Every destination of the app, one composable(route) { ... } each. A session write may resume off
// the main thread; navigation runs on it.
fun NavGraphBuilder.mainNavGraph(navController: NavHostController, session: SessionStore) {
    composable("auth") {
        val scope = rememberCoroutineScope()
        // leaveAuth is a suspend call, so it runs in the destination's remembered scope, which is
        // cancelled if the destination leaves composition.
        AuthScreen(onAuthSuccess = { scope.launch { navController.leaveAuth(session) } })
    }
    composable("onboarding") {
        val scope = rememberCoroutineScope()
        OnboardingScreen(onComplete = {
            scope.launch {
                // The onboarded flag is fully written before navigating, so profile setup opens
                // only after the write has finished.
                session.setOnboarded()
                withContext(Dispatchers.Main.immediate) {
                    navController.navigate("profile_setup", NavConfigLambda.popUpToOnboardingInclusive::configureNavigation)
                }
            }
        })
    }
    composable("profile_setup") {
        // Setup completion opens home and pops profile_setup itself off the back stack.
        ProfileSetupScreen(session) { navController.navigate("home", NavConfigLambda.popUpToProfileSetupInclusive::configureNavigation) }
    }
    composable("home") { HomeScreen(navController, hiltViewModel()) }
    composable(app.nav.ProfileScreen.PROFILE.route) {
        // Sign-out leaves for the sign-in screen with the whole back stack cleared.
        ProfileScreen(onFinished = { navController.navigate("auth", NavConfigLambda.popUpToStartInclusive::configureNavigation) })
    }
    composable("feed") { FeedScreen(onKlanClick = { RouteNavigateLambda(navController, 6)(it) }) }
    composable("elite") { EliteScreen(hiltViewModel()) }
    // A missing klanId becomes an empty string instead of null.
    composable("klan_detail/{klanId}") { entry ->
        KlanDetailScreen(entry.arguments?.getString("klanId").orEmpty(), { navController.popBackStack() }, hiltViewModel())
    }
    composable("progress") { NutritionScreen(hiltViewModel()) }
    // type is optional in the route, so new_workout alone also matches, with the default set by
    // argumentDefaultEmpty.
    composable("new_workout?type={type}", listOf(navArgument("type", NavConfigLambda.argumentDefaultEmpty::configureArguments))) {
        NewWorkoutScreen(it.arguments?.getString("type"), { navController.popBackStack() }, RouteNavigateLambda(navController, 2)::navigateToId)
    }
    composable("active_workout/{id}", listOf(navArgument("id", NavConfigLambda.longArgument::configureArguments))) {
        // The id is read with getLong, the type that longArgument declares for it.
        showWorkoutComplete(it.arguments!!.getLong("id"), { navController.popBackStack() })
    }
    composable("workout_detail/{id}", listOf(navArgument("id", NavConfigLambda.longArgumentSecond::configureArguments))) {
        WorkoutDetailScreen(it.arguments!!.getLong("id"), { navController.popBackStack() }, RouteNavigateLambda(navController, 4)::navigateToId)
    }
}
