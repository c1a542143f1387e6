/*
 * Tests WorkoutDaoImpl over a real Room KlanDatabase built for each test instance and closed after
 * each test. It checks inserts and reads, flows that emit again after later writes, how the best
 * record is chosen, and the sync flags. Flows are read with first() for a snapshot, or collected
 * into a channel when several emissions are needed.
 */
package app.auth.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.galmelio.fitness.data.local.database.KlanDatabase
import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkoutDaoImplTest {
    /**
     * Databases at schema versions 1 to 4 are dropped and rebuilt, not migrated.
     */
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), KlanDatabase::class.java, "klan_database")
        .fallbackToDestructiveMigrationFrom(1, 2, 3, 4).build()
    /**
     * All five DAOs come from the same database, so writes through one are seen by the others.
     */
    private val repo = WorkoutDaoImpl(db.workoutDao, db.exerciseDao, db.bodyMetricDao, db.personalRecordDao, db.workoutTemplateDao)

    @After
    fun close() = db.close()

    private fun workout(name: String, completed: Boolean, synced: Boolean = false) =
        WorkoutEntity(0, name, "STRENGTH", 40, 300, "", 1_000, completed, synced)

    private fun exercise(workoutId: Long, name: String, order: Int, reps: Int = 8) =
        ExerciseEntity(0, workoutId, name, "CHEST", 3, reps, 60f, 0, 60, order, false)

    @Test
    fun storesAWorkoutWithExercisesAndTheFlowsFollowLaterWrites() = runBlocking {
        val id = repo.workoutQueries.insert(workout("Push day", completed = true))
        repo.exerciseQueries.insertAll(listOf(exercise(id, "Dips", 1), exercise(id, "Bench press", 0)))
        assertEquals("Push day", repo.getWorkoutById(id)!!.name)
        assertEquals(listOf("Push day"), (repo.observeWorkoutsSince(0).first() as List<*>).map { (it as WorkoutEntity).name })
        // 300 is the single stored workout's calories; there is nothing else to add.
        assertEquals(300, repo.observeTotalCaloriesSince(0).first())
        assertEquals(1, repo.workoutQueries.countCompleted().first())

        val seen = Channel<List<String>>(Channel.UNLIMITED)
        // The collector runs on Default, alongside runBlocking's own thread. The unlimited channel
        // never makes the collector wait, and each receive with a five-second timeout waits for
        // exactly one emission.
        val job = launch(Dispatchers.Default) {
            repo.observeExercisesForWorkout(id).collect { rows -> seen.send((rows as List<*>).map { (it as ExerciseEntity).run { "$name x$reps" } }) }
        }
        // The first emission is the rows as they are now, before any upsert.
        assertEquals(listOf("Bench press x8", "Dips x8"), withTimeout(5_000) { seen.receive() })
        // upsertExercise inserts a new exercise (id 0) and updates a stored one
        repo.upsertExercise(exercise(id, "Flyes", 2))
        assertEquals(listOf("Bench press x8", "Dips x8", "Flyes x8"), withTimeout(5_000) { seen.receive() })
        // Index 1 is Dips, because the list is ordered by the order field.
        val dips = repo.getExercisesForWorkout(id)[1]
        // The copy keeps Dips's id, so the upsert updates the stored row; the next emission shows
        // x12 and no duplicate row.
        repo.upsertExercise(ExerciseEntity.copy(dips, 12, dips.weightKg, 0, true, 2047 - 32 - 1024))
        assertEquals(listOf("Bench press x8", "Dips x12", "Flyes x8"), withTimeout(5_000) { seen.receive() })
        // runBlocking waits for its child jobs, so without this cancel the test would never
        // return.
        job.cancel()
    }

    @Test
    fun theBestRecordIsTheHeaviestForItsExercise() = runBlocking {
        val records = repo.personalRecordQueries
        records.insert(PersonalRecordEntity(0, "Bench press", 80f, 5, 1))
        records.insert(PersonalRecordEntity(0, "Bench press", 100f, 1, 2))
        records.insert(PersonalRecordEntity(0, "Squat", 140f, 3, 3))
        records.insert(PersonalRecordEntity(0, "Bench press", 90f, 3, 4))
        // Of 80, 100 and 90, the heaviest wins, whatever the order of insertion or the reps.
        assertEquals(100f, records.observeBestRecord("Bench press").first().weightKg)
        // An exercise with no records emits null, not an error.
        assertNull(records.observeBestRecord("Deadlift").first())
    }

    @Test
    fun unsyncedCompletedWorkoutsAreListedThenMarkedSynced() = runBlocking {
        repo.workoutQueries.insert(workout("Run", completed = true))
        repo.workoutQueries.insert(workout("Unfinished", completed = false))
        repo.workoutQueries.insert(workout("Sent before", completed = true, synced = true))
        // Unfinished is left out because it is not completed, and Sent before because it is
        // already synced.
        assertEquals(listOf("Run"), repo.getUnsyncedWorkouts().map { it.name })
        repo.markWorkoutsSynced(repo.getUnsyncedWorkouts())
        // After marking, the same query returns nothing, so the flag was written back for every
        // listed row.
        assertEquals(emptyList<String>(), repo.getUnsyncedWorkouts().map { it.name })
    }
}
