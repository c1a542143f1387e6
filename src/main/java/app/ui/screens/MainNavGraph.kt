package app.ui.screens

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.ui.screens2.NutritionScreen

// Every destination of the app, one composable(route) { ... } each; a route's screen joins here
// with the issue that brings it in.
fun NavGraphBuilder.mainNavGraph(navController: NavHostController) {
    composable("progress") { NutritionScreen(hiltViewModel()) }
}
