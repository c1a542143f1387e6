/*
 * Runs the periodic sync that a launch of MainActivity registers, with WorkManager's test driver
 * starting each run on demand. scheduled() launches the app and returns the work id, and the tests
 * then sign in, seed Room and Health Connect, and call runSync. runSync polls the work until a run
 * has finished and the given condition holds. The server reports what arrived, and failNext makes
 * workout requests fail so the retry path can be checked.
 */
package com.galmelio.fitness.data.sync

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppModule
import com.galmelio.fitness.KlanAppRule
import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import com.galmelio.fitness.stub.HealthConnectStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.util.UUID

// The periodic sync that MainActivity schedules, run by WorkManager's test driver with KlanApp's worker factory:
// today's steps from Health Connect and the finished workouts go to the server; a failed workout sync is retried.
@RunWith(RobolectricTestRunner::class)
class SyncWorkerTest {
    @get:Rule
    val klan = KlanAppRule()

    private val email = "ana@example.com"
    /**
     * The database is opened lazily, after KlanAppRule has set up this test's application.
     */
    private val db by lazy { AppModule.provideDatabase(klan.app) }

    private val work by lazy { WorkManager.getInstance(klan.app) }
    /**
     * getTestDriver returns null unless the test WorkManager has been initialized, which
     * KlanAppRule.before does.
     */
    private val driver by lazy { WorkManagerTestInitHelper.getTestDriver(klan.app)!! }

    /**
     * Inserts one STRENGTH workout and returns its row id, and completed decides whether the sync
     * should send it.
     */
    private fun workout(name: String, completed: Boolean) = runBlocking {
        db.getWorkoutDao().insert(WorkoutEntity(0, name, "STRENGTH", 45, 300, "", System.currentTimeMillis(), completed, false))
    }

    /** The sync that the app schedules at its start (before sign-in, as the start routes of a signed-in user are other issues'). */
    private fun scheduled(): UUID {
        klan.launch()
        // single() fails unless exactly one work is registered under the sync's unique name.
        return work.getWorkInfosForUniqueWork("klan_periodic_sync").get().single().id
    }

    /**
     * The driver runs the sync (the network is there; [periodMet]: the retry's backoff has passed) on WorkManager's
     * threads, asked again while it has not run, as WorkManager takes a retried run back only some time after the
     * failed one ends; gives the work's state once the run has happened ([ran]) and is over.
     */
    private fun runSync(id: UUID, periodMet: Boolean = false, ran: (WorkInfo) -> Boolean): WorkInfo {
        // The polling loop gives up after ten seconds.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val info = work.getWorkInfoById(id).get()!!
            // Returns once the work is not running and the condition holds, or at the deadline
            // with whatever state the work has, so the caller's assertion reports the failure.
            if ((info.state != WorkInfo.State.RUNNING && ran(info)) || System.currentTimeMillis() > end) return info
            if (info.state != WorkInfo.State.RUNNING) {
                // The period delay only needs releasing for a later run of the periodic work,
                // which is why the first run leaves it false.
                if (periodMet) driver.setPeriodDelayMet(id)
                // Marking the constraints met lets the driver start the run, and it is repeated
                // while the work is not running in case WorkManager has not taken it back yet.
                driver.setAllConstraintsMet(id)
            }
            // Polls every 20 ms.
            Thread.sleep(20)
        }
    }

    @Test
    fun stepsAndFinishedWorkoutsWithTheirExercisesAreSentInBatchesAndMarkedSynced() = runBlocking {
        val sync = scheduled()
        klan.signIn(email)
        // Read permission for steps is granted so the sync can query today's StepsRecord.
        HealthConnectStandIn.of(klan.app).grant(HealthPermission.getReadPermission(StepsRecord::class))
        val now = Instant.now()
        HealthConnectClient.getOrCreate(klan.app)
            .insertRecords(listOf(StepsRecord(now.minusMillis(100), null, now, null, 4321, Metadata.manualEntry())))
        val legDay = workout("Leg day", true)
        db.getExerciseDao().insertAll(listOf(ExerciseEntity(0, legDay, "Squat", "LEGS", 4, 8, 80f, 0, 90, 0, true)))
        // Leg day and these 50 make 51 finished workouts, more than the 50 that reach the server
        // in the last test's first request.
        repeat(50) { workout("Run $it", true) }
        // The unfinished workout must not be sent, which is why the expected count is 51 and not
        // 52.
        workout("Unfinished", false)

        runSync(sync) { klan.server.workouts(email).isNotEmpty() }

        assertEquals(4321, klan.server.steps(email))
        val sent = klan.server.workouts(email)
        assertEquals(51, sent.size)
        // Each workout's exercises arrive nested as a JSON array on its object.
        val squat = sent.first { it["name"].asString == "Leg day" }["exercises"].asJsonArray.single().asJsonObject
        assertEquals("Squat", squat["name"].asString)
        assertEquals(80.0, squat["weightKg"].asDouble, 0.0)
        val repository = AppModule.provideWorkoutDaoImpl(db.getWorkoutDao(), db.getExerciseDao(), db.getBodyMetricDao(),
            db.getPersonalRecordDao(), db.getWorkoutTemplateDao())
        // The list is empty: the 51 sent workouts are marked synced, and the unfinished one is not
        // returned either.
        assertEquals(emptyList<WorkoutEntity>(), repository.getUnsyncedWorkouts())
    }

    @Test
    fun aFailedWorkoutSyncIsRetriedAndTheNextRunSendsTheWorkout() {
        val sync = scheduled()
        klan.signIn(email)
        workout("Leg day", true)
        // The next request to workouts/sync gets a 400 answer once.
        klan.server.failNext("workouts/sync", 400, 1)
        // The failed run ends in retry, so runAttemptCount is 1 and the server stores nothing.
        assertEquals(1, runSync(sync) { it.runAttemptCount > 0 }.runAttemptCount)
        assertEquals(emptyList<Any>(), klan.server.workouts(email))

        // periodMet lets the driver start the retried run, and after that run succeeds the
        // periodic work's attempt count is back to 0.
        assertEquals(0, runSync(sync, periodMet = true) { klan.server.workouts(email).isNotEmpty() }.runAttemptCount)
        assertEquals("Leg day", klan.server.workouts(email).single()["name"].asString)
    }

    @Test
    fun aBatchThatFailsAfterAnEarlierOneIsSentOnTheRetry() {
        val sync = scheduled()
        klan.signIn(email)
        repeat(51) { workout("Run $it", true) }
        // With these arguments the first batch of 50 still arrives, as the count below shows, and
        // the request after it fails.
        klan.server.failNext("workouts/sync", 400, 1, 1)
        runSync(sync) { it.runAttemptCount > 0 }
        assertEquals(50, klan.server.workouts(email).size)

        // The retry sends the remaining workout, bringing the server's total to 51.
        runSync(sync, periodMet = true) { klan.server.workouts(email).size > 50 }
        assertEquals(51, klan.server.workouts(email).size)
    }
}
