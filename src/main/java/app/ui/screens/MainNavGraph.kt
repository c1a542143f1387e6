package app.ui.screens

import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.compose.utils.ProfileScreen
import app.di.NavConfigLambda
import app.navigation.leaveAuth
import app.remote.SessionStore
import app.ui.screens2.AuthScreen
import app.ui.screens2.HomeScreen
import kotlinx.coroutines.launch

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
}
