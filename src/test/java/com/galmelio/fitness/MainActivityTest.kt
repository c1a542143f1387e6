/*
 * Starts the app through KlanAppRule and checks its first screens and its start-up work. The tests
 * cover Hilt injection into KlanApp and MainActivity, the sign-in steps by e-mail code including a
 * refused code, a malformed address, a resend and the way back, the unique periodic sync kept
 * across launches, and the update dialog that blocks sign-in. Each test waits for text because the
 * server calls finish after the clicks return.
 */
package com.galmelio.fitness

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.work.NetworkType
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

// The app from its manifest: Hilt injects KlanApp and MainActivity, a new user signs in by e-mail code,
// the periodic sync is scheduled once, and an outdated app is stopped by the update dialog.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule(order = 0)
    val klan = KlanAppRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val email = "ana@example.com"

    @Test
    fun newUserGetsACodeByEmailAndAWrongOneIsRefused() {
        // onActivity runs on the main thread with the started activity, so non-null fields show
        // that injection had happened by then.
        klan.launch().onActivity { assertNotNull(it.klanApi); assertNotNull(it.snackbarManager) }
        assertNotNull(klan.app.communitySeeder)
        compose.waitForText("Enter your email")

        compose.onNodeWithText("Email").performTextInput(email)
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Code sent to $email")
        val code = klan.server.lastCode(email)
        assertEquals(6, code.length)

        // Six digits are verified as soon as they are typed.
        compose.onNodeWithText("6-digit code").performTextInput(if (code == "000000") "111111" else "000000")
        compose.waitForText("Invalid or expired code")
        // The screen stays on the code step after the refusal.
        compose.onNodeWithText("Check your email").assertExists()
    }

    @Test
    fun malformedEmailGetsTheServersTextAndTheCodeStepResendsAndGoesBack() {
        klan.launch()
        compose.waitForText("Enter your email")
        // The address ends in a dot, and the message expected on screen is the one returned by the
        // server.
        compose.onNodeWithText("Email").performTextInput("ana@example.")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("A valid e-mail address is required")

        compose.onNodeWithText("Email").performTextReplacement(email)
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Code sent to $email")
        val first = klan.server.lastCode(email)
        compose.onNodeWithText("Didn't get the code? Resend").performClick()
        // Resend makes the server issue a new code, and waiting until lastCode differs from the
        // first one proves it arrived.
        compose.waitUntil(5_000) { klan.server.lastCode(email) != first }

        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("Enter your email")
    }

    @Test
    fun periodicSyncIsScheduledOnceAndKeptOnTheNextStart() {
        klan.launch()
        val work = WorkManager.getInstance(klan.app)
        // single() fails if no work or more than one work is registered under this unique name.
        val first = work.getWorkInfosForUniqueWork("klan_periodic_sync").get().single()
        assertEquals(NetworkType.CONNECTED, first.constraints.requiredNetworkType)
        // 30 minutes is expected in milliseconds, that is 1,800,000.
        assertEquals(TimeUnit.MINUTES.toMillis(30), first.periodicityInfo?.repeatIntervalMillis)

        klan.launch()
        // The unique work list still holding only first.id shows that the second launch kept the
        // existing work and did not replace it.
        assertEquals(listOf(first.id), work.getWorkInfosForUniqueWork("klan_periodic_sync").get().map { it.id })
    }

    @Test
    fun outdatedAppShowsTheUpdateDialog() {
        // The server's version answer is set before launch, so the check made at start-up already
        // sees it.
        klan.server.setAppVersion(2, 2, "https://example.com/klan.apk")
        klan.launch()
        compose.waitForText("Update required")
        // The dialog replaces the sign-in screen, so the email prompt never appears.
        compose.onNodeWithText("Enter your email").assertDoesNotExist()
    }
}
