package app.ui.screens

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.compose.utils.KlanDetailScreen
import app.di.RouteNavigateLambda
import app.ui.screens2.FeedScreen
import ui.EliteScreen

// Every destination of the app, one composable(route) { ... } each; a route's screen joins here
// with the issue that brings it in.
fun NavGraphBuilder.mainNavGraph(navController: NavHostController) {
    composable("feed") { FeedScreen(onKlanClick = { RouteNavigateLambda(navController, 6)(it) }) }
    composable("elite") { EliteScreen(hiltViewModel()) }
    composable("klan_detail/{klanId}") { entry ->
        KlanDetailScreen(entry.arguments?.getString("klanId").orEmpty(), { navController.popBackStack() }, hiltViewModel())
    }
}
