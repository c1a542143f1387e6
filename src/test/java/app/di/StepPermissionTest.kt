/*
 * Drives the whole app through KlanAppRule, which runs before the empty compose rule (order 0,
 * then 1). That compose rule starts no activity; it attaches to whatever klan.launch starts. Setup
 * writes the onboarding and profile-setup flags straight into the DataStore so the app opens on
 * Home. It also inserts one steps record into Health Connect before launch.
 */
package app.di

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import app.remote.SessionStore
import app.remote.dataStore
import com.galmelio.fitness.KlanAppRule
import com.galmelio.fitness.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant

// At the start the root asks a signed-in user for the step permission through Health Connect (its stand-in);
// once it is allowed, today's steps are read, stored and shown on Home, and the next start asks no more.
@RunWith(RobolectricTestRunner::class)
class StepPermissionTest {
    @get:Rule(order = 0)
    val klan = KlanAppRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun allowedStepPermissionShowsTodaysStepsOnHomeAndTheNextStartAsksNoMore() {
        klan.signIn("ana@example.com")
        val now = Instant.now()
        runBlocking {
            klan.app.dataStore.edit { it[SessionStore.onboardedKey] = true; it[booleanPreferencesKey("profile_setup_done")] = true }
            // The record covers only the last 100 ms, so it falls within today; its 4321 is the
            // figure shown after permission is allowed.
            HealthConnectClient.getOrCreate(klan.app)
                .insertRecords(listOf(StepsRecord(now.minusMillis(100), null, now, null, 4321, Metadata.manualEntry())))
        }
        val first = klan.launch()
        // Before permission, Home shows zero steps and the prompt at the same time.
        compose.waitForText("👣 0 steps today")
        compose.waitForText("Your daily steps")
        compose.onNodeWithText("Allow").performClick()
        compose.waitForIdle()   // the permission screen's answer, posted to the main thread
        compose.waitForText("👣 4321 steps today")

        // Closing and relaunching starts a new activity over the same stored state and permission.
        first.close()
        klan.launch()
        compose.waitForText("👣 4321 steps today")
        // Waiting for idle first gives the prompt every chance to appear before its absence is
        // checked.
        compose.waitForIdle()
        compose.onNodeWithText("Your daily steps").assertDoesNotExist()
    }
}
