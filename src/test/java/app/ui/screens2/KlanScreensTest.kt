/*
 * setUp starts a fresh KlanServer, points the klan.server property at it, wires the remote layer
 * from AppModule and signs in with the server's last code. The RemoteDataSource the view models
 * use is built only after that sign-in. Each test composes a single screen under AppTheme(false)
 * with its view model built directly, without Hilt. tearDown stops the server and clears the
 * property.
 */
package app.ui.screens2

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.repository.RemoteDataSource
import app.compose.utils.KlanDetailScreen
import app.di.AppModule
import app.theme.AppTheme
import com.galmelio.fitness.stub.KlanServer
import com.galmelio.fitness.ui.screens.FeedViewModel
import com.galmelio.fitness.ui.screens.KlanDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The Klan tab and klan detail screens with their view models on the app's remote layer, against
// the stand-in server.
@RunWith(RobolectricTestRunner::class)
class KlanScreensTest {
    @get:Rule
    val compose = createComposeRule()
    private lateinit var server: KlanServer
    private lateinit var remote: RemoteDataSource

    @Before
    fun setUp() = runBlocking {
        server = KlanServer.start()
        System.setProperty("klan.server", server.url())
        val store = AppModule.provideSessionStore(ApplicationProvider.getApplicationContext())
        val api = AppModule.provideKlanApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient(AppModule.provideAuthInterceptor(store))))
        val auth = AppModule.provideAuthRepository(api, store)
        // The results are not checked here; if sign-in failed, the screens' calls show it.
        auth.requestOtp("ana@example.com")
        auth.verifyOtp("ana@example.com", server.lastCode("ana@example.com"))
        remote = AppModule.provideRemoteDataSource(api)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("klan.server")
    }

    /**
     * Polls for up to five seconds for any node whose text contains this.
     */
    private fun showsText(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The detail screen gets the klan id, a callback that does nothing here, and its own view
     * model.
     */
    private fun openKlan(id: String) = compose.setContent { AppTheme(false) { KlanDetailScreen(id, {}, KlanDetailViewModel(remote)) } }

    @Test
    fun feedListsTheKlansAndOpensOne() {
        var opened: String? = null
        compose.setContent { AppTheme(false) { FeedScreen({ opened = it }, FeedViewModel(remote)) } }
        showsText("Iron Klan")
        compose.onNodeWithText("Run Klan").performClick()
        // The callback receives the klan's id, "2" for Run Klan on this server, not its name.
        assertEquals("2", opened)
    }

    @Test
    fun dashboardShowsTheLeaderboard() {
        // Joining first puts the signed-in user on klan 1's leaderboard.
        runBlocking { remote.joinKlan("1") }
        openKlan("1")
        showsText("IRON KLAN")
        compose.onNodeWithText("LEADERBOARD").performClick()
        // No workouts were logged, so the streak is 0 days.
        showsText("🔥 0d streak")
        compose.onNodeWithText("ana").assertExists()
    }

    @Test
    fun joiningMakesTheServerCountTheMember() {
        openKlan("3")
        // Klan 3 starts with no members.
        showsText("0 members")
        compose.onNodeWithText("Join").performClick()
        showsText("✓ Joined")
        compose.onNodeWithText("👥 1 members").assertExists()
        val klan = runBlocking { remote.getKlans().getOrThrow() }.klans.single { it.id == "3" }
        // The server's own list confirms the join: a count of 1 and is_member 1.
        assertEquals(1 to 1, klan.member_count to klan.is_member)
    }

    @Test
    fun failedDashboardShowsTheError() {
        // The dashboard call fails once with a 404, so the screen shows the warning mark and no
        // header.
        server.failNext("klans/1/dashboard", 404, 1)
        openKlan("1")
        showsText("⚠️")
        compose.onNodeWithText("IRON KLAN").assertDoesNotExist()
    }
}
