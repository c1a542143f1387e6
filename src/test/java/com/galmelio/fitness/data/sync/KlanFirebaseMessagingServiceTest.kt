/*
 * Signs a user in through KlanAppRule, creates KlanFirebaseMessagingService with Robolectric and
 * calls onNewToken directly. It then reads back the device tokens the server holds for that user.
 * The assertion expects exactly one token, so no other call may have registered one.
 */
package com.galmelio.fitness.data.sync

import com.galmelio.fitness.KlanAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Firebase hands the app's messaging service a new push token; the service sends it for the signed-in user.
@RunWith(RobolectricTestRunner::class)
class KlanFirebaseMessagingServiceTest {
    @get:Rule
    val klan = KlanAppRule()

    @Test
    fun aNewPushTokenReachesTheServerWithTheUsersBearerToken() {
        klan.signIn("ana@example.com")
        Robolectric.setupService(KlanFirebaseMessagingService::class.java).onNewToken("push-token-1")
        assertEquals(listOf("push-token-1"), klan.server.deviceTokens("ana@example.com"))
    }
}
