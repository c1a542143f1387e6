/*
 * Supplies the JUnit rule and the text-wait helper that the app-level tests share. before() sets
 * the screen size, starts KlanServer, publishes its URL as klan.server, clears the DataStore and
 * installs the test WorkManager. after() closes every scenario that launch() recorded, then stops
 * the server and clears the property. signIn does the e-mail code exchange with the app's
 * AppModule providers, so it needs before() to have run, and waitForText polls for up to five
 * seconds.
 */
package com.galmelio.fitness

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppModule
import app.remote.dataStore
import com.galmelio.fitness.stub.KlanServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Runs the app as a phone starts it, against the stand-in server: starts KlanServer and points the app at it
 * (klan.server), empties the session store (one per process) and sets up WorkManager with KlanApp's own
 * configuration (no startup initializer is registered), on a phone-sized screen. KlanApp, with its Hilt
 * singletons, is new in each test. Use with createEmptyComposeRule(); launch() starts MainActivity from the
 * manifest.
 */
class KlanAppRule : ExternalResource() {
    lateinit var server: KlanServer
    val app: KlanApp get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        // Width and height are given in dp.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp")
        server = KlanServer.start()
        System.setProperty("klan.server", server.url())
        // The DataStore is cleared before any activity starts, so each test begins signed out and
        // not yet onboarded.
        runBlocking { app.dataStore.edit { it.clear() } }
        // WorkManager is set up before launch(), because WorkManager.getInstance needs an
        // initialized instance when the activity schedules work.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    /**
     * Every launched scenario is kept here, so after() can close it even when a test fails midway.
     */
    private val launched = mutableListOf<ActivityScenario<MainActivity>>()

    override fun after() {
        // Scenarios are closed first, and the server is stopped after them.
        launched.forEach { it.close() }
        server.stop()
        System.clearProperty("klan.server")
    }

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { launched += it }

    /** Signs in by e-mail code against the stand-in, through the app's remote layer; the session is stored. */
    fun signIn(email: String) = runBlocking {
        val store = AppModule.provideSessionStore(app)
        val api = AppModule.provideKlanApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient(AppModule.provideAuthInterceptor(store))))
        val auth = AppModule.provideAuthRepository(api, store)
        auth.requestOtp(email)
        // lastCode returns the code the server issued for the requestOtp call just above.
        auth.verifyOtp(email, server.lastCode(email))
    }
}

/** Waits (the app's network calls run off the main thread) until a node with the text shows. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(5_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
