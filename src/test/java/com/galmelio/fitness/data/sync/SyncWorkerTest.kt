package com.galmelio.fitness.data.sync

import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import app.auth.repository.AuthRepository
import app.di.AppModule
import app.remote.SessionStore
import com.galmelio.fitness.KlanAppRule
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The periodic sync's work, built by KlanApp's worker factory: a failed workout sync is retried, the next
// run sends the finished workout.
@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    @get:Rule
    val klan = KlanAppRule()

    private val email = "ana@example.com"

    @Test
    fun finishedWorkoutsAreSentAndAFailedSyncIsRetried() = runBlocking {
        val store = SessionStore(klan.app)
        val client = AppModule.provideOkHttpClient(AppModule.provideAuthInterceptor(store))
        val auth = AuthRepository(AppModule.provideKlanApi(AppModule.provideRetrofit(client)), store)
        auth.requestOtp(email)
        auth.verifyOtp(email, klan.server.lastCode(email))
        AppModule.provideDatabase(klan.app).getWorkoutDao()
            .insert(WorkoutEntity(0, "Leg day", "STRENGTH", 45, 300, "", 1_700_000_000_000, true, false))
        val worker = TestListenableWorkerBuilder<SyncWorker>(klan.app).setWorkerFactory(klan.app.workerFactory).build()

        klan.server.failNext("workouts/sync", 400, 1)
        assertEquals(Result.retry(), worker.doWork())
        assertEquals(Result.success(), worker.doWork())
        assertEquals("Leg day", klan.server.workouts(email).single()["name"].asString)
    }
}
