/*
 * Checks SessionStore against the app's DataStore. What saveSession and saveCredentials write is
 * read back through the getters and userFlow. A direct edit through the shared dataStore shows up
 * in userFlow, and clearing the preferences removes the token, the user and the logged-in flag
 * together.
 */
package app.remote

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {
    private val store = SessionStore(ApplicationProvider.getApplicationContext())
    private val token = "eyJhbGciOiJub25lIn0.eyJzdWIiOiI3IiwiaWQiOjd9.sig" // {"sub":"7","id":7}

    @Test
    fun keepsSessionAndClearsIt() = runBlocking {
        store.saveSession(token, "7", "ana@example.com", "Ana")
        store.saveCredentials(token, "refresh-1")
        assertEquals(token, store.getToken())
        assertEquals("refresh-1", store.getRefreshToken())
        assertEquals(User(7, "Ana", "ana@example.com", ""), store.userFlow.first())

        // A profile rename is read back as the user's name.
        @Suppress("UNCHECKED_CAST")
        store.context.dataStore.edit(SaveDisplayNameAction("Bo", null) as suspend (MutablePreferences) -> Unit)
        assertEquals("Bo", store.userFlow.first()?.name)

        store.context.dataStore.edit { it.clear() }
        // Token, user and logged-in state are all derived from the same preferences, so one clear
        // resets all three.
        assertNull(store.getToken())
        assertNull(store.userFlow.first())
        assertFalse(store.loggedInFlow.first())
    }

    @Test
    fun readsTheUserFromAJwtPayloadInUrlSafeBase64() = runBlocking {
        // {"id":7,"name":"Ana ?"}: URL-safe and unpadded, as JWTs write it ('_' where standard Base64 has '/')
        store.saveSession("eyJhbGciOiJub25lIn0.eyJpZCI6NywibmFtZSI6IkFuYSA_In0.sig", "7", "ana@example.com", "Ana")
        assertEquals(7, store.userFlow.first()?.id)
    }

    @Test
    fun stepCountKeepsTheTimeItWasTaken() = runBlocking {
        store.saveDailySteps(4321)
        assertEquals(4321, store.getDailySteps())
        // The time stamp is taken when saving, so only its being set is checked, not its value.
        assertTrue(store.getStepsCachedAt() > 0)
    }
}
