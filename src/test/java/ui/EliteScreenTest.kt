package ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.theme.AppTheme
import app.ui.screens2.EliteTipOpenAction
import com.galmelio.fitness.data.remote.dto.EliteTip
import com.galmelio.fitness.stub.KlanServer
import com.galmelio.fitness.ui.screens.EliteViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The Elite tab with its view model on the app's remote layer, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class EliteScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private lateinit var server: KlanServer

    @Before
    fun setUp() = runBlocking {
        server = KlanServer.start()
        System.setProperty("klan.server", server.url())
        val store = AppModule.provideSessionStore(ApplicationProvider.getApplicationContext())
        val api = AppModule.provideKlanApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient(AppModule.provideAuthInterceptor(store))))
        val auth = AppModule.provideAuthRepository(api, store)
        auth.requestOtp("ana@example.com")
        auth.verifyOtp("ana@example.com", server.lastCode("ana@example.com"))
        compose.setContent { AppTheme(false) { EliteScreen(EliteViewModel(AppModule.provideRemoteDataSource(api))) } }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("klan.server")
    }

    @Test
    fun showsTheFeaturedTipAndTheTipsAndATapOpensATipsPage() {
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Progressive overload without the plateau")).fetchSemanticsNodes().isNotEmpty() }
        val grid = compose.onNode(hasScrollAction())
        grid.performScrollToNode(hasText("Easy runs make fast runners"))
        compose.onNodeWithText("Easy runs make fast runners").performClick()
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(server.url() + "elite/tips/2", opened.dataString)
        grid.performScrollToNode(hasText("Step It Up"))
    }

    @Test
    fun aTipWithoutAPageOpensTheCommunity() {
        EliteTipOpenAction(EliteTip(), compose.activity, 0)()
        assertEquals("https://community.example/community", shadowOf(compose.activity).nextStartedActivity.dataString)
    }
}
