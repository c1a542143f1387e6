/*
 * Runs the real MainActivity through KlanAppRule. Room and the DataStore are seeded before launch,
 * so Home reads them on its first load. signIn goes through the e-mail screens with the code
 * KlanServer last issued, then waits for Home's heading. The tests then check the week summary,
 * today's list, the steps and the challenges loaded from the server. The second test replaces the
 * activity's content with a small NavHost to see where Home's taps lead.
 */
package app.ui.screens2

import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import app.remote.SessionStore
import app.remote.dataStore
import com.galmelio.fitness.KlanAppRule
import com.galmelio.fitness.data.local.database.KlanDatabase
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import com.galmelio.fitness.waitForText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Home through MainActivity, Room and the stand-in: the week's figures and today's workouts from Room,
// the steps from the session store, the challenges from the server. The screen is tall enough for the
// whole of Home, so every card that should be there is composed.
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * Order 0 makes the app rule run before the compose rule looks for content.
     */
    @get:Rule(order = 0)
    val klan = KlanAppRule()

    // Effects dispatched by the test's scheduler, on the main thread, as on a phone (the default resumes
    // them on whatever thread resumes them).
    @OptIn(ExperimentalTestApi::class)
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val email = "ana@example.com"
    /**
     * Taken once per test instance; every seeded workout is timed from it.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun tallScreen() = RuntimeEnvironment.setQualifiers("+h2400dp")

    // A user who has been through onboarding and profile setup on this phone, with these workouts stored.
    private fun store(vararg workouts: WorkoutEntity) {
        // The name matches the one the other tests here use. The database is closed before the app
        // launches and opens it itself.
        val db = Room.databaseBuilder(klan.app, KlanDatabase::class.java, "klan_database").build()
        runBlocking {
            workouts.forEach { db.workoutDao.insert(it) }
            klan.app.dataStore.edit {
                it[SessionStore.onboardedKey] = true
                it[booleanPreferencesKey("profile_setup_done")] = true
                // Stored as the string "4321" under daily_steps; Home shows it as today's steps.
                it[stringPreferencesKey("daily_steps")] = "4321"
            }
        }
        db.close()
    }

    // That user signs in with the e-mail code (the stand-in's) and lands on Home.
    private fun signIn(vararg workouts: WorkoutEntity) {
        store(*workouts)
        klan.launch()
        compose.waitForText("Enter your email")
        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Code sent to $email")
        // No button is pressed after the code, so typing the sixth digit is what submits it.
        compose.onNodeWithText("6-digit code").performTextInput(klan.server.lastCode(email))
        // Substring matching, since the heading holds more text than this.
        compose.waitForText("Today's Activity", substring = true)
    }

    @Test
    fun userSignsInAndSeesTheirWeekTodayAndTheCommunityChallenge() {
        signIn(
            WorkoutEntity(0, "Leg day", "STRENGTH", 45, 320, "", now, true, false),
            WorkoutEntity(0, "Evening run", "RUNNING", 30, 230, "", now - 1, true, false),
            // Two weeks ago: not part of this week.
            WorkoutEntity(0, "Old swim", "SWIMMING", 60, 500, "", now - 14 * 86_400_000L, true, false),
        )
        // 2 workouts, 75 min and 550 cal come from Leg day and Evening run only: 45 + 30 and 320 +
        // 230. Old swim, fourteen days back, falls outside this week.
        compose.waitForText("2 workouts")
        compose.onNodeWithText("75 min").assertExists()
        compose.onNodeWithText("550 cal").assertExists()
        compose.onNodeWithText("👣 4321 steps today").assertExists()
        compose.onNodeWithText("Leg day").assertExists()
        compose.onNodeWithText("Old swim").assertDoesNotExist()
        // Challenge titles come from the server after Home loads, so they are waited for rather
        // than asserted at once.
        compose.waitForText("Burn Together")
        compose.waitForText("Step It Up")
    }

    @Test
    fun workoutCardAndQuickStartTypeOpenTheirRoutes() {
        store(WorkoutEntity(0, "Leg day", "STRENGTH", 45, 320, "", now, true, false))
        // Home with the view model Hilt builds, in a graph whose workout destinations show their argument.
        lateinit var nav: NavHostController
        // onActivity replaces the launched activity's content, so HomeScreen gets the view model
        // Hilt injects for that activity.
        klan.launch().onActivity {
            it.setContent {
                nav = rememberNavController()
                NavHost(nav, "home") {
                    composable("home") { HomeScreen(nav, hiltViewModel()) }
                    composable("workout_detail/{id}") { entry -> Text("workout detail: ${entry.arguments?.getString("id")}") }
                    composable("new_workout?type={type}") { entry -> Text("new workout: ${entry.arguments?.getString("type")}") }
                }
            }
        }
        compose.waitForText("Leg day")
        compose.onNodeWithText("Leg day").performClick()
        // 1 is the first id Room assigns in the newly seeded database, passed as the route
        // argument.
        compose.waitForText("workout detail: 1")
        compose.runOnIdle { nav.popBackStack() }
        compose.waitForText("Golf")
        compose.onNodeWithText("Golf").performClick()
        // The quick-start type reaches the route in upper case, GOLF.
        compose.waitForText("new workout: GOLF")
    }

    @Test
    fun failedCommunityChallengeLoadLeavesTheRestOfHome() {
        // Set before sign-in, so Home's first load of community challenges fails once with a 404.
        klan.server.failNext("challenges/community", 404, 1)
        signIn()
        compose.waitForText("Step It Up")
        // The other cards still show their empty-state text, so the failure stays within the
        // community card.
        compose.onNodeWithText("No workouts today. Let's go!").assertExists()
        compose.onNodeWithText("Complete workouts to unlock PRs!").assertExists()
        compose.onNodeWithText("Community Challenge").assertDoesNotExist()
    }
}
