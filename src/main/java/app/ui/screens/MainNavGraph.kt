package app.ui.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

// Every destination of the app, one composable(route) { ... } each; a route's screen joins here
// with the issue that brings it in.
fun NavGraphBuilder.mainNavGraph(navController: NavHostController) {
}
