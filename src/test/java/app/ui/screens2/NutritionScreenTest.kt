/*
 * Drives NutritionScreen on Robolectric with a real NutritionViewModel whose remote data source
 * talks to a KlanServer started for each test. setUp signs a user in through the app's own
 * AppModule providers, so the session store holds a session before any screen is shown, and
 * tearDown stops the server and clears the klan.server property. Each test calls show() first and
 * then polls with waitFor, because the view model's work finishes after the click returns.
 * Incrementing starts rebuilds the view model inside the same composition while the store and the
 * server keep their state.
 */
package app.ui.screens2

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.test.core.app.ApplicationProvider
import app.auth.repository.RemoteDataSource
import app.di.AppModule
import app.remote.SessionStore
import com.galmelio.fitness.stub.KlanServer
import com.galmelio.fitness.ui.screens.NutritionViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import snackbar.SnackbarManager

// The DietAI screen with its view model built from the app's classes, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NutritionScreenTest {
    @get:Rule val compose = createComposeRule()
    private lateinit var server: KlanServer
    private lateinit var store: SessionStore
    private lateinit var remote: RemoteDataSource

    @Before
    fun setUp() = runBlocking {
        // The server starts first because its URL is only known once it runs, and the property is
        // set before provideRetrofit runs below.
        server = KlanServer.start()
        System.setProperty("klan.server", server.url())
        store = AppModule.provideSessionStore(ApplicationProvider.getApplicationContext())
        val api = AppModule.provideKlanApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient(AppModule.provideAuthInterceptor(store))))
        val auth = AppModule.provideAuthRepository(api, store)
        auth.requestOtp("ana@example.com")
        // lastCode reads back the code the server issued for the requestOtp call just above, so
        // verifyOtp succeeds.
        auth.verifyOtp("ana@example.com", server.lastCode("ana@example.com"))
        remote = AppModule.provideRemoteDataSource(api)
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property keeps this test's server URL from reaching the next test.
        System.clearProperty("klan.server")
    }

    // Each start builds a new view model, as a new launch of the app does.
    private val starts = mutableIntStateOf(0)

    private fun show() = compose.setContent {
        // remember is keyed on the counter, so its lambda runs again only when starts changes and
        // the same view model survives ordinary recompositions.
        NutritionScreen(remember(starts.intValue) { NutritionViewModel(remote, store, SnackbarManager()) })
    }

    /**
     * Polls for up to ten seconds with substring matching, so the text may be part of a longer
     * label.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun loggedMealShowsItsItemsAndRaisesToday() {
        show()
        waitFor("0 / 2000")
        compose.onNode(hasSetTextAction()).performTextInput("2 eggs and a banana")
        compose.onNodeWithText("Log meal").performClick()
        waitFor("Egg (2)")
        compose.onNodeWithText("Banana (1)").assertExists()
        compose.onNodeWithText("249 / 2000").assertExists()
        // The history reload puts it in the recent meals, and today in the week and the streak.
        waitFor("Recent Meals")
        // assertCountEquals fails on one or three matches, so each of the two history places must
        // show the meal exactly once.
        compose.onAllNodesWithText("249 kcal").assertCountEquals(2)
        compose.onNodeWithText("1 day").assertExists()
    }

    @Test
    fun savedCalorieGoalShowsAfterARestart() {
        show()
        // The editor is opened by the clickable node beside the goals heading, so the button's own
        // label is never needed.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("🎯 Daily Goals"))).performClick()
        // Picks the text field that still shows the default 2000 and replaces its content.
        compose.onNode(hasSetTextAction() and hasText("2000")).performTextReplacement("1800")
        compose.onNodeWithText("Save").performClick()
        waitFor("0 / 1800")
        // A new counter value makes remember build a new view model, so the second wait passes
        // only if the goal was persisted and not just held in the old instance.
        starts.intValue++
        compose.waitForIdle()
        waitFor("0 / 1800")
    }

    @Test
    fun blankTextShowsTheErrorCard() {
        show()
        compose.onNodeWithText("Log meal").performClick()
        // The field is left empty, and because waitFor matches substrings, any text that contains
        // 400 satisfies it.
        waitFor("400")
    }
}
