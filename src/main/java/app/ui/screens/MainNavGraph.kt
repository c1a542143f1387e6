package app.ui.screens

import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.compose.utils.ProfileScreen
import app.di.NavConfigLambda
import app.compose.utils.KlanDetailScreen
import app.di.RouteNavigateLambda
import app.navigation.leaveAuth
import app.remote.SessionStore
import app.ui.screens2.AuthScreen
import app.ui.screens2.FeedScreen
import app.ui.screens2.HomeScreen
import app.ui.screens2.NutritionScreen
import kotlinx.coroutines.launch
import ui.EliteScreen

// Every destination of the app, one composable(route) { ... } each; a route's screen joins here
// with the issue that brings it in.
fun NavGraphBuilder.mainNavGraph(navController: NavHostController, session: SessionStore) {
    composable("auth") {
        val scope = rememberCoroutineScope()
        AuthScreen(onAuthSuccess = { scope.launch { navController.leaveAuth(session) } })
    }
    composable("home") { HomeScreen(navController, hiltViewModel()) }
    composable(app.nav.ProfileScreen.PROFILE.route) {
        // Sign-out leaves for the sign-in screen with the whole back stack cleared.
        ProfileScreen(onFinished = { navController.navigate("auth", NavConfigLambda.popUpToStartInclusive::configureNavigation) })
    }
    composable("feed") { FeedScreen(onKlanClick = { RouteNavigateLambda(navController, 6)(it) }) }
    composable("elite") { EliteScreen(hiltViewModel()) }
    composable("klan_detail/{klanId}") { entry ->
        KlanDetailScreen(entry.arguments?.getString("klanId").orEmpty(), { navController.popBackStack() }, hiltViewModel())
    }
    composable("progress") { NutritionScreen(hiltViewModel()) }
}
