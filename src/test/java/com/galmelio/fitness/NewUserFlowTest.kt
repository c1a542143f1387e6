/*
 * Follows a new user from the e-mail code step through onboarding and profile setup, then
 * relaunches to check where the stored session sends the user. signIn() types the real code from
 * the server and ends on the crew picker, and prefs() reads the DataStore that the app wrote. The
 * first test picks a klan, waits for the server to hold the squad, completes the profile and
 * checks the saved fields. The second test deselects its picks, skips, and confirms that a
 * relaunch returns to profile setup. Each relaunch closes the first scenario before launching
 * again.
 */
package com.galmelio.fitness

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.stringPreferencesKey
import app.remote.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The new user's way from sign-in through onboarding (klans picked become squads on the server) and
// profile setup; the session decides where a later start begins.
@RunWith(RobolectricTestRunner::class)
class NewUserFlowTest {
    @get:Rule(order = 0)
    val klan = KlanAppRule()

    // Effects dispatched by the test's scheduler, on the main thread, as on a phone.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val email = "ana@example.com"

    /**
     * No submit button is pressed: six typed digits send the code, and the helper returns once the
     * crew picker shows.
     */
    private fun signIn() {
        compose.waitForText("Enter your email")
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Code sent to $email")
        compose.onNodeWithText("6-digit code").performTextInput(klan.server.lastCode(email))
        compose.waitForText("Pick Your Crews")
    }

    /**
     * first() returns the DataStore's current values as one snapshot.
     */
    private fun prefs() = runBlocking { klan.app.dataStore.data.first() }

    @Test
    fun newUserPicksAKlanSetsUpTheProfileAndSeesHome() {
        val first = klan.launch()
        signIn()
        compose.onNodeWithText("RunKlan").performClick()
        // The button label counts the picks, so one selected klan reads Join 1 Klan.
        compose.onNodeWithText("Join 1 Klan").performClick()
        compose.waitForText("You're all set!")
        // Joining reaches the server asynchronously, so the test polls until the user's squads
        // list is exactly RunKlan.
        compose.waitUntil(5_000) { klan.server.squads(email) == listOf("RunKlan") }
        compose.onNodeWithText("Let's Go!").performClick()

        compose.waitForText("Enter your name to continue")
        compose.onNodeWithText("Name").performTextInput("Ana")
        compose.onNodeWithText("Age").performTextInput("31")
        compose.onNodeWithText("Female").performClick()
        compose.onNodeWithText("🏃 Running").performClick()
        // The Yoga option lies below the visible area, so it is scrolled into view before the
        // click.
        compose.onNodeWithText("🧘 Yoga").performScrollTo().performClick()
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        compose.waitForText("Today's Activity", substring = true)
        val prefs = prefs()
        // Activities are saved as one comma-joined string in selection order, so Running and then
        // Yoga gives RUNNING,YOGA.
        assertEquals(listOf("Ana", "31", "Female", "RUNNING,YOGA"),
            listOf("user_name", "user_age", "user_gender", "user_activities").map { prefs[stringPreferencesKey(it)] })

        // The next start goes straight to Home.
        first.close()
        klan.launch()
        compose.waitForText("Today's Activity", substring = true)
        compose.onNodeWithText("Enter your email").assertDoesNotExist()
        compose.onNodeWithText("Pick Your Crews").assertDoesNotExist()
    }

    // Skipping creates no squad; a start before the profile is set up goes back to profile setup, whose
    // Continue waits for a name.
    @Test
    fun skippingJoinsNothingAndARestartResumesProfileSetup() {
        val first = klan.launch()
        signIn()
        compose.onNodeWithText("Skip for now").assertExists()
        compose.onNodeWithText("RunKlan").performClick()
        compose.onNodeWithText("GymKlan").performClick()
        // Two picks make the label plural, and clicking both again deselects them, so nothing is
        // selected when Skip is pressed.
        compose.onNodeWithText("Join 2 Klans").assertExists()
        compose.onNodeWithText("RunKlan").performClick()
        compose.onNodeWithText("GymKlan").performClick()
        compose.onNodeWithText("Skip for now").performClick()
        compose.onNodeWithText("Let's Go!").performClick()
        compose.waitForText("Enter your name to continue")
        // An empty list shows that neither of the deselected klans was sent to the server.
        assertTrue(klan.server.squads(email).isEmpty())

        first.close()
        klan.launch()
        compose.waitForText("Enter your name to continue")
        compose.onNodeWithText("Pick Your Crews").assertDoesNotExist()
        // After the restart no name has been typed, so the node with this text is still disabled.
        compose.onNodeWithText("Enter your name to continue").assertIsNotEnabled()
    }
}
