package app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.di.NavConfigLambda
import app.di.RouteNavigateLambda
import app.di.TextSearchLambda
import app.nav.BottomNavItems
import app.remote.SessionStore
import app.ui.screens.mainNavGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The app's navigation from the session's state at start (MainContentLambda): signed out, it starts at
// auth; signed in, at onboarding, profile_setup or home, as far as the user has come.
@Composable
fun MainNavigation(loggedIn: Boolean, onboarded: Boolean, profileSetupDone: Boolean, session: SessionStore) {
    val navController = rememberNavController()
    val graph: NavGraphBuilder.() -> Unit = { mainNavGraph(navController, session) }
    val start = remember { sessionRoute(navController.createGraph("auth", builder = graph), loggedIn, onboarded, profileSetupDone) }
    MainNavigation(start, navController, graph)
}

// The route for a session's state. A route that the graph does not hold (yet) gives home.
fun sessionRoute(graph: NavGraph, loggedIn: Boolean, onboarded: Boolean, profileSetupDone: Boolean): String {
    val route = when {
        !loggedIn -> "auth"
        !onboarded -> "onboarding"
        !profileSetupDone -> "profile_setup"
        else -> "home"
    }
    return if (graph.findNode(route) != null) route else "home"
}

// After sign-in: on to the route that the saved session gives, with auth popped off the stack. The
// session reads may resume off the main thread; the navigation itself runs on it.
suspend fun NavHostController.leaveAuth(session: SessionStore) {
    val route = sessionRoute(graph, true, session.isOnboarded(), session.isProfileSetupDone())
    withContext(Dispatchers.Main) { navigate(route, NavConfigLambda.popUpToAuth::configureNavigation) }
}

// The app's frame: the navigation host, with the bottom bar of the five tabs while a tab's route is
// shown. startDestination must be one of the routes that graph adds.
@Composable
fun MainNavigation(
    startDestination: String,
    navController: NavHostController = rememberNavController(),
    graph: NavGraphBuilder.() -> Unit,
) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = backStackEntry?.destination
    val onTab = BottomNavItems.items.any { it.screen.route == currentDestination?.route }
    Scaffold(
        bottomBar = {
            if (onTab) NavigationBar {
                for (item in BottomNavItems.items) {
                    val selected = currentDestination?.hierarchy?.any { it.route == item.screen.route } == true
                    NavigationBarItem(
                        selected = selected,
                        // Back to the start destination with its state saved, one copy per tab.
                        onClick = { navController.navigate(item.screen.route) { RouteNavigateLambda(navController, 0)(this) } },
                        icon = { TextSearchLambda(selected, item)(null, null) },
                        label = { Text(item.screen.label) },
                    )
                }
            }
        },
    ) { innerPadding ->
        NavHost(navController, startDestination, Modifier.padding(innerPadding), builder = graph)
    }
}
