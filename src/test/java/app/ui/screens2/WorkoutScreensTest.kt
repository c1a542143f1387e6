/*
 * Exercises the workout flows end to end: KlanAppRule starts the server and the app, the empty
 * compose rule finds the screens of the launched MainActivity, and repo reads and writes Room
 * through the app's providers. The @Before method signs in and sets the onboarding and profile
 * flags in the DataStore, so every launch starts on Home. Tests that need existing workouts insert
 * them through repo before launch(), then check both the text on screen and the rows in the
 * database. KlanAppRule has order 0, so it wraps the compose rule: its setup runs first and its
 * teardown runs last.
 */
package app.ui.screens2

import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.auth.repository.WorkoutDaoImpl
import app.di.AppModule
import app.remote.SessionStore
import app.remote.dataStore
import com.galmelio.fitness.KlanAppRule
import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import com.galmelio.fitness.waitForText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The workout screens through MainActivity, Room and the stand-in server, from Home: a new workout of a
// type opens its active screen; a heavier set stores a record and the finished workout shows completed in
// its detail and in Home's week; a saved template fills a new workout; a timed exercise's stopwatch gives DONE its seconds.
@RunWith(RobolectricTestRunner::class)
class WorkoutScreensTest {
    @get:Rule(order = 0)
    val klan = KlanAppRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val email = "ana@example.com"
    /**
     * The repository is built lazily on first use inside a test, after the rules have already set
     * up this test's application.
     */
    private val repo by lazy {
        AppModule.provideDatabase(klan.app).run { WorkoutDaoImpl(workoutDao, exerciseDao, bodyMetricDao, personalRecordDao, workoutTemplateDao) }
    }

    // A signed-in user who is past onboarding and profile setup starts on Home.
    @Before
    fun signIn() {
        klan.signIn(email)
        runBlocking {
            // These flags are written before any launch, so the app reads them when it decides
            // where to start.
            klan.app.dataStore.edit { it[SessionStore.onboardedKey] = true; it[booleanPreferencesKey("profile_setup_done")] = true }
        }
    }

    // The app's Room and network calls resume on the main thread, which waitForIdle runs.
    private fun until(condition: () -> Boolean) = compose.waitUntil(5_000) { compose.waitForIdle(); condition() }

    // Scrolls the screen's list (the first one, above any row inside it) to the text.
    private fun scrollTo(text: String) = compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text))

    // The main thread's clock, one second a step, as the stopwatch's waits run on it.
    private fun seconds(n: Int) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /**
     * Replaces any earlier query in the search field and clicks the named result, which must
     * already be on screen, or onNodeWithText fails.
     */
    private fun addExercise(query: String, name: String) {
        compose.onNodeWithText("Search exercises").performTextReplacement(query)
        compose.onNodeWithText(name).performClick()
    }

    @Test
    fun aNewWorkoutOfATypeOpensItsActiveScreen() {
        klan.launch()
        compose.waitForText("This week")
        // On this screen size the type tiles lie below the visible part of Home, so the list is
        // scrolled before the click.
        scrollTo("Run")
        compose.onNodeWithText("Run").performClick()
        compose.waitForText("🏃 Workout")
        // No exercise yet: the workout can't be created.
        compose.onNodeWithText("Create Workout").assertIsNotEnabled()
        // Adding the exercises enables Create Workout, and the two of them make the active
        // screen's counter 0/2.
        addExercise("Tempo", "Tempo Run")
        addExercise("Long", "Long Run")
        scrollTo("Create Workout")
        compose.onNodeWithText("Create Workout").performClick()

        // 0/2 means no exercise completed out of the two that were added.
        compose.waitForText("0/2")
        compose.onNodeWithText("🏃 Workout").assertExists()
        // Reading id 1 relies on this being the first workout inserted in the test's database.
        assertEquals("RUNNING", runBlocking { repo.getWorkoutById(1) }!!.type)
        // The stored exercises keep the order in which they were added.
        assertEquals(listOf("Tempo Run", "Long Run"), runBlocking { repo.getExercisesForWorkout(1).map { it.name } })
    }

    @Test
    fun aHeavierSetIsARecordAndTheFinishedWorkoutShowsCompleted() {
        runBlocking {
            // Id 0 lets Room assign the key, and the returned row id links the exercises below to
            // this workout.
            val id = repo.workoutQueries.insert(WorkoutEntity(0, "Push day", "STRENGTH", 0, 0, "", System.currentTimeMillis(), false, false))
            repo.exerciseQueries.insertAll(listOf(
                ExerciseEntity(0, id, "Bench Press", "CHEST", 4, 8, 60f, 0, 60, 0, false),
                ExerciseEntity(0, id, "Dips", "CHEST", 3, 10, 0f, 0, 60, 1, false),
            ))
            // An existing 80 kg record for Bench Press, which the 100 kg set below must beat.
            repo.personalRecordQueries.insert(PersonalRecordEntity(0, "Bench Press", 80f, 5, 1))
        }
        klan.launch()
        compose.waitForText("Push day")
        compose.onNodeWithText("Push day").performClick()
        compose.waitForText("In progress")
        scrollTo("Resume Workout")
        compose.onNodeWithText("Resume Workout").performClick()

        compose.waitForText("0/2")
        // The Bench Press weight field shows 60.0, and the entered 100 is shown back as 100.0.
        compose.onNodeWithText("60.0").performTextReplacement("100")
        compose.waitForText("100.0")
        // The first DONE on screen completes one exercise, which moves the counter from 0/2 to
        // 1/2.
        compose.onAllNodesWithText("DONE").onFirst().performClick()
        compose.waitForText("1/2")
        // The flow's first emission is cast to List<*> so the check below reads each element as a
        // PersonalRecordEntity, and it expects the new 100 before the old 80.
        val records = runBlocking { repo.observePersonalRecords().first() as List<*> }
        assertEquals(listOf(100f, 80f), records.map { (it as PersonalRecordEntity).weightKg })

        compose.onNodeWithText("Finish ✅").performClick()
        compose.waitForText("WORKOUT COMPLETE!")
        // Waiting for the server to hold the workout keeps the next clicks from running ahead of
        // the upload.
        until { klan.server.workouts(email).isNotEmpty() }
        // Several DONE nodes can be present at this point, and onLast picks the last one in tree
        // order.
        compose.onAllNodesWithText("DONE").onLast().performClick()
        compose.waitForText("Completed")
        compose.onNodeWithContentDescription("Back").performClick()
        // Home's weekly count now includes the finished workout.
        compose.waitForText("1 workouts")
    }

    @Test
    fun aTimedExercisesStopwatchIsWhatDoneStores() {
        val id = runBlocking {
            // also inserts the single exercise and still returns the workout id from runBlocking,
            // so the checks at the end can read by that id.
            repo.workoutQueries.insert(WorkoutEntity(0, "Swim", "SWIMMING", 0, 0, "", System.currentTimeMillis(), false, false)).also {
                repo.exerciseQueries.insertAll(listOf(ExerciseEntity(0, it, "Freestyle Laps", "FULL_BODY", 1, 1, 0f, 60, 30, 0, false)))
            }
        }
        klan.launch()
        compose.waitForText("Swim")
        compose.onNodeWithText("Swim").performClick()
        scrollTo("Resume Workout")
        compose.onNodeWithText("Resume Workout").performClick()
        compose.waitForText("0/1")

        compose.onNodeWithText("Go!").performClick()
        // 75 one-second steps advance the stopwatch to 1:15, which is 75 seconds.
        seconds(75)
        compose.waitForText("1:15")
        compose.onNodeWithText("Pause").performClick()
        // Ten more seconds pass while paused, and the display must still read 1:15.
        seconds(10)
        compose.onNodeWithText("1:15").assertExists()
        compose.onNodeWithText("Go!").assertExists()

        compose.onNodeWithText("DONE").performClick()
        // DONE writes to Room asynchronously, so until keeps running the main thread's queued work
        // until the row reads completed.
        until { runBlocking { repo.getExercisesForWorkout(id).single().isCompleted } }
        // The stored duration is the 75 seconds counted by the stopwatch, not 85, so the paused
        // time is not included.
        assertEquals(75, runBlocking { repo.getExercisesForWorkout(id).single().durationSeconds })
    }

    @Test
    fun aSavedTemplateFillsANewWorkout() {
        klan.launch()
        compose.waitForText("This week")
        scrollTo("Strength")
        compose.onAllNodesWithText("Strength").onFirst().performClick()
        compose.waitForText("🦾 Workout")
        // The title field starts with the type's default name, and replacing it gives the template
        // the name Leg day.
        compose.onNodeWithText("🦾 Workout").performTextReplacement("Leg day")
        addExercise("Squ", "Squat")
        addExercise("Lung", "Lunges")
        scrollTo("Save as Template")
        compose.onNodeWithText("Save as Template").performClick()
        compose.onNodeWithContentDescription("Back").performClick()

        compose.waitForText("Yoga")
        compose.onAllNodesWithText("Yoga").onFirst().performClick()
        compose.waitForText("🧘 Workout")
        // The template saved from the Strength screen is offered on the Yoga screen as well.
        compose.onNodeWithContentDescription("Templates").performClick()
        compose.onNodeWithText("Leg day").performClick()
        compose.onNodeWithText("Leg day").assertExists()
        scrollTo("Create Workout")
        compose.onNodeWithText("Create Workout").performClick()
        compose.waitForText("0/2")
        // The new workout keeps the template's name instead of the Yoga default title.
        compose.onNodeWithText("Leg day").assertExists()
        // Reading id 1 relies on the template save having created no workout, so the one made here
        // is the first.
        assertEquals(listOf("Squat", "Lunges"), runBlocking { repo.getExercisesForWorkout(1).map { it.name } })
    }
}
