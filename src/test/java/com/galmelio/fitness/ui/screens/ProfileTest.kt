package com.galmelio.fitness.ui.screens

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import app.di.AppModule
import app.remote.SessionStore
import app.remote.dataStore
import com.galmelio.fitness.KlanAppRule
import com.galmelio.fitness.MainActivity
import com.galmelio.fitness.data.local.database.KlanDatabase
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import com.galmelio.fitness.waitForText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

// The profile tab through MainActivity, Room and the stand-in server, for a signed-in user who is set up.
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule(order = 0)
    val klan = KlanAppRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val store by lazy { SessionStore(klan.app) }
    private val api by lazy { AppModule.provideKlanApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient(AppModule.provideAuthInterceptor(store)))) }

    private fun signIn(email: String) = runBlocking {
        val auth = AppModule.provideAuthRepository(api, store)
        auth.requestOtp(email)
        assertTrue(auth.verifyOtp(email, klan.server.lastCode(email)).isSuccess)
    }

    // Ana is signed in and set up (Bo has an account too); the app opens on her profile tab.
    private fun openProfile(): ActivityScenario<MainActivity> {
        signIn("bo@example.com")
        signIn("ana@example.com")
        runBlocking {
            klan.app.dataStore.edit { it[SessionStore.onboardedKey] = true; it[booleanPreferencesKey("profile_setup_done")] = true }
        }
        return launchOnProfile()
    }

    private fun launchOnProfile(): ActivityScenario<MainActivity> {
        val scenario = klan.launch()
        compose.waitForText("Profile")
        compose.onNodeWithText("Profile").performClick()
        compose.waitForText("Rookie")
        return scenario
    }

    // Waits for a condition that the app's main-thread work (collectors, uploads, navigation) brings about.
    private fun until(condition: () -> Boolean) = compose.waitUntil(5_000) { compose.waitForIdle(); condition() }

    private fun scrollTo(text: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    @Test
    fun showsTheStoredTotalsRecordsAndTheLeaderboard() {
        val db = Room.databaseBuilder(klan.app, KlanDatabase::class.java, "klan_database").build()
        runBlocking {
            db.workoutDao.insert(WorkoutEntity(0, "Push", "STRENGTH", 40, 300, "", 1_000, true, false))
            db.workoutDao.insert(WorkoutEntity(0, "Pull", "STRENGTH", 25, 200, "", 2_000, true, false))
            db.workoutDao.insert(WorkoutEntity(0, "Legs", "STRENGTH", 90, 900, "", 3_000, false, false))
            db.personalRecordDao.insert(PersonalRecordEntity(0, "Bench press", 80f, 5, 1_000))
        }
        db.close()
        openProfile()
        compose.onNodeWithText("ana@example.com").assertExists()
        // Completed workouts only: 2 of them, 65 minutes, 500 kcal.
        for ((value, label) in listOf("2" to "Workouts", "65" to "Minutes", "500" to "Calories")) {
            compose.onNode(hasText(value).and(hasAnySibling(hasText(label)))).assertExists()
        }
        scrollTo("Bench press")
        compose.onNodeWithText("80.0kg × 5 reps").assertExists()
        scrollTo("bo")
        compose.onNode(hasText("#1").and(hasAnySibling(hasText("bo")))).assertExists()
        compose.onNode(hasText("#2").and(hasAnySibling(hasText("ana")))).assertExists()
    }

    @Test
    fun renamingUpdatesTheServerAndTheHeaderAndARefusedNameKeepsTheField() {
        openProfile()
        compose.onNodeWithContentDescription("Edit").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Ana K")
        compose.onNodeWithContentDescription("Save").performClick()
        until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Ana K").assertExists()
        assertEquals("Ana K", runBlocking { api.getProfile().user.display_name })
        assertEquals("Ana K", runBlocking { store.userFlow.first()?.name })

        // The server refuses the next name: the field stays open with it, and Save can be pressed again.
        klan.server.failNext("user/profile", 400, 1)
        compose.onNodeWithContentDescription("Edit").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Zed")
        compose.onNodeWithContentDescription("Save").performClick()
        until { compose.onAllNodesWithContentDescription("Save").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Zed").assertExists()
        assertEquals("Ana K", runBlocking { api.getProfile().user.display_name })
    }

    @Test
    fun aPickedAvatarIsStoredAndUploaded() {
        val scenario = openProfile()
        val image = File(klan.app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        compose.onNodeWithContentDescription("Change photo").performClick()
        scenario.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals("image/*", picker.intent.type)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        until { runBlocking { api.getProfile().user.avatar_url } != null }
        assertEquals(Uri.fromFile(image).toString(), runBlocking { store.avatarUriFlow.first() })
        val url = runBlocking { api.getProfile().user.avatar_url }!!
        assertArrayEquals(image.readBytes(), URL(klan.server.url() + url.removePrefix("/")).readBytes())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkModeSwitchChangesTheThemeAndSurvivesARestart() {
        val scenario = openProfile()
        assertTrue(background(scenario) > 0.5)
        scrollTo("Dark Mode")
        compose.onNode(isToggleable()).performClick()
        until { background(scenario) < 0.5 }

        scenario.close()
        val again = launchOnProfile()
        assertTrue(background(again) < 0.5)
        scrollTo("Dark Mode")
        compose.onNode(isToggleable()).assertIsOn()
    }

    // The luminance of the screen's background at its left edge, half-way down.
    private fun background(scenario: ActivityScenario<MainActivity>): Float {
        var luminance = 0f
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            luminance = Color.luminance(bitmap.getPixel(2, root.height / 2))
        }
        return luminance
    }

    @Test
    fun signOutReturnsToSignInAndBackLeavesTheApp() {
        val scenario = openProfile()
        compose.onNodeWithText("Sign Out").performClick()
        compose.waitForText("Enter your email")
        assertNull(runBlocking { store.getToken() })
        // Nothing is left under the sign-in screen: Back leaves the app.
        var finishing = false
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); finishing = it.isFinishing }
        assertTrue(finishing)
    }
}
