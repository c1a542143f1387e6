/*
 * Each test starts a fresh KlanServer and sets the klan.server property to its URL before
 * AppModule builds anything. AppModule then builds the store, interceptor, client, Retrofit, API,
 * repository and data source in the order the app uses. Tests sign in through the one-time-code
 * flow, then use expireTokens and failNext to make the server misbehave, and check that token
 * refresh, retry and error results come back through the Result values.
 */
package app.auth.repository

import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.remote.SessionStore
import com.galmelio.fitness.stub.KlanServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** AuthRepository and RemoteDataSource as AppModule builds them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RemoteLayerTest {
    private val email = "ana@example.com"
    private lateinit var server: KlanServer
    private lateinit var store: SessionStore
    private lateinit var auth: AuthRepository
    private lateinit var remote: RemoteDataSource

    @Before
    fun setUp() {
        server = KlanServer.start()
        System.setProperty("klan.server", server.url())
        store = AppModule.provideSessionStore(ApplicationProvider.getApplicationContext())
        val client = AppModule.provideOkHttpClient(AppModule.provideAuthInterceptor(store))
        val api = AppModule.provideKlanApi(AppModule.provideRetrofit(client))
        auth = AppModule.provideAuthRepository(api, store)
        remote = AppModule.provideRemoteDataSource(api)
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property keeps this server's URL from carrying over once the server has
        // stopped.
        System.clearProperty("klan.server")
    }

    private suspend fun signIn() {
        // The address here is padded and mixed-case, yet the code is then read and verified under
        // the lowercase address, so requestOtp has to normalise it.
        assertTrue(auth.requestOtp(" Ana@Example.com").isSuccess)
        assertTrue(auth.verifyOtp(email, server.lastCode(email)).isSuccess)
    }

    @Test
    fun verifiedCodeSavesTheSession() = runBlocking {
        signIn()
        assertNotNull(store.getRefreshToken())
        assertEquals(email, store.userFlow.first()?.email)
    }

    @Test
    fun wrongCodeGivesTheServersText() = runBlocking {
        auth.requestOtp(email)
        // The exception carries the server's message text unchanged, not a generic one.
        assertEquals("Invalid or expired code", auth.verifyOtp(email, "12345x").exceptionOrNull()?.message)
    }

    @Test
    fun expiredTokenIsRefreshedOnce() = runBlocking {
        signIn()
        val old = store.getToken()
        server.expireTokens()
        assertTrue(remote.getKlans().isSuccess)
        // A different token after the call shows the interceptor refreshed it and saved the new
        // one before the request succeeded.
        assertNotEquals(old, store.getToken())
    }

    @Test
    fun refusedRefreshGivesTheServers401() = runBlocking {
        signIn()
        server.expireTokens()
        // Only the next refresh call fails, with a 401 (count 1). That 401 reaches getKlans'
        // result as an HttpException, with no further refresh attempted.
        server.failNext("auth/refresh", 401, 1)
        assertEquals(401, (remote.getKlans().exceptionOrNull() as HttpException).code())
    }

    @Test
    fun unavailableServerIsRetried() = runBlocking {
        signIn()
        // Two 503s in a row still end in success, so the client retries at least twice.
        server.failNext("klans", 503, 2)
        assertTrue(remote.getKlans().isSuccess)
    }
}
