/*
 * Hosts MainNavigation with a test NavHostController and a builder that registers placeholder
 * destinations, each showing "screen <route>". Assertions can then read both the visible text and
 * the controller's back stack. The controller is captured from inside setContent through lateinit.
 * Calls on it go through runOnIdle so they run on the UI thread after composition has settled.
 */
package app.navigation

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.remote.SessionStore
import app.remote.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The bottom bar: a tab click leaves one copy of the start tab under the chosen tab, and the bar
// shows on the tab routes only.
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun tabsPopToTheStartTabAndTheBarHidesOffTabs() {
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            MainNavigation("home", nav) {
                // The pattern klan_detail/{klanId} is the route the destination reports, which is
                // why its text shows the pattern and not 7.
                for (route in listOf("home", "feed", "elite", "klan_detail/{klanId}")) composable(route) { Text("screen $route") }
            }
        }
        // The Klan tab is clicked before Elite, yet afterwards the stack holds only home and
        // elite, so the middle tab did not stay.
        compose.onNodeWithText("Klan").performClick()
        compose.onNodeWithText("Elite").performClick()
        compose.onNodeWithText("screen elite").assertExists()
        // mapNotNull drops back-stack entries that have no route.
        assertEquals(listOf("home", "elite"), nav.currentBackStack.value.mapNotNull { it.destination.route })

        compose.runOnIdle { nav.navigate("klan_detail/7") }
        compose.onNodeWithText("screen klan_detail/{klanId}").assertExists()
        // The bar's labels are gone on a route that is not a tab.
        compose.onNodeWithText("Elite").assertDoesNotExist()
    }

    // The session picks the route; one that the graph lacks (yet) gives home. Signing in leaves auth for
    // the session's route and takes auth off the stack.
    @Test
    fun theSessionPicksTheRouteAndSignInLeavesAuth() {
        val store = SessionStore(ApplicationProvider.getApplicationContext())
        // Clearing the DataStore means leaveAuth reads an empty session, unaffected by earlier
        // tests.
        runBlocking { store.context.dataStore.edit { it.clear() } }
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            MainNavigation("auth", nav) {
                for (route in listOf("auth", "onboarding", "home")) composable(route) { Text("screen $route") }
            }
        }
        compose.runOnIdle {
            assertEquals("auth", sessionRoute(nav.graph, false, true, true))
            assertEquals("home", sessionRoute(nav.graph, true, true, false))
            // leaveAuth suspends, so runBlocking runs it here on the UI thread.
            runBlocking { nav.leaveAuth(store) }
        }
        compose.onNodeWithText("screen onboarding").assertExists()
        // auth is no longer on the stack, and with the cleared session leaveAuth chose onboarding.
        assertEquals(listOf("onboarding"), nav.currentBackStack.value.mapNotNull { it.destination.route })
    }
}
