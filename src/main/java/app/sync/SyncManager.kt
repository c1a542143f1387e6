/*
 * Moves locally stored fitness data to a remote service. Steps go in two stages: cacheHealthSteps
 * reads Health Connect into the SessionStore, and syncSteps later uploads that cached count with
 * its cache timestamp, so caching must happen before a step upload can send anything. Workouts are
 * read from the local repository, converted with their exercises into payloads, posted batch by
 * batch and marked synced per batch. The step methods only log errors, while workout sync rethrows
 * the first batch failure.
 */
package app.sync

import android.content.Context
import android.util.Log
import app.auth.repository.RemoteDataSource
import app.auth.repository.WorkoutDaoImpl
import app.remote.SessionStore
import com.galmelio.fitness.data.remote.dto.SyncExercise
import com.galmelio.fitness.data.remote.dto.SyncWorkout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Orchestrates sync of offline data to the cloud.
 */
class SyncManager(
    private val workoutRepository: WorkoutDaoImpl,
    private val apiRepository: RemoteDataSource,
    private val tokenManager: SessionStore,
    @JvmField val context: Context
) {
    /**
     * Pull steps from Health Connect and cache locally.
     * Best-effort: failures are only logged.
     */
    suspend fun cacheHealthSteps() {
        try {
            // Without permission it returns quietly, leaving any previously cached count in place.
            if (!StepCountHelper.hasStepPermission(context)) return
            val steps = StepCountHelper.readStepCount(context).toInt()
            tokenManager.saveDailySteps(steps)
            Log.d("SyncManager", "Steps cached from Health Connect: $steps")
        } catch (e: Exception) {
            Log.e("SyncManager", "Health Connect read failed: ${e.message}")
        }
    }

    /**
     * Sync local workouts to cloud.
     * @return Number of workouts successfully synced.
     */
    suspend fun syncWorkouts(): Int {
        val unsynced = workoutRepository.getUnsyncedWorkouts()
        // No unsynced workouts means no network call and a result of 0.
        if (unsynced.isEmpty()) return 0

        Log.d("SyncManager", "Syncing ${unsynced.size} workouts")
        // Counts what the server reports as synced, not batch sizes, so it can differ from how
        // many workouts get marked locally.
        var synced = 0

        // Batch in groups of 50
        unsynced.chunked(50).forEach { batch ->
            val syncPayload = batch.map { workout ->
                val exercises = workoutRepository.getExercisesForWorkout(workout.id)
                // Each workout costs one exercise query; 120 workouts become batches of 50, 50 and
                // 20 and trigger 120 queries.
                SyncWorkout(
                    name = workout.name,
                    type = workout.type,
                    isCompleted = workout.isCompleted,
                    durationMinutes = workout.durationMinutes,
                    caloriesBurned = workout.caloriesBurned,
                    completedAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                        // The pattern writes a literal 'Z', so the zone must be UTC for that
                        // suffix to hold; timestamp 0 gives "1970-01-01T00:00:00Z".
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.format(Date(workout.timestamp)),
                    exercises = exercises.map { ex ->
                        SyncExercise(
                            name = ex.name,
                            muscleGroup = ex.muscleGroup,
                            sets = ex.sets,
                            reps = ex.reps,
                            weightKg = ex.weightKg,
                            durationSeconds = ex.durationSeconds
                        )
                    }
                )
            }

            // Batches are sent one after another, each waiting for the previous result.
            val result = apiRepository.syncWorkouts(syncPayload)
            result.onSuccess { response ->
                synced += response.synced
                // Mark this batch's workouts as synced; a later batch that fails keeps its own unsynced
                workoutRepository.markWorkoutsSynced(batch)
                Log.d("SyncManager", "Batch synced: ${response.synced}/${response.total}")
            }.onFailure { error ->
                Log.e("SyncManager", "Sync batch failed: ${error.message}")
                // Rethrowing stops the remaining batches and discards the running total; if the
                // second of three batches fails, the first 50 stay marked synced and the rest
                // remain unsynced for a later run.
                throw error
            }
        }

        return synced
    }

    /**
     * Sync daily step count to cloud.
     */
    suspend fun syncSteps() {
        try {
            val steps = tokenManager.getDailySteps()
            val cachedAt = tokenManager.getStepsCachedAt()
            // A non-positive count or timestamp skips the upload entirely, so a cached count of
            // zero is never sent.
            if (steps > 0 && cachedAt > 0) {
                val result = apiRepository.syncSteps(steps, cachedAt)
                result.onSuccess {
                    Log.d("SyncManager", "Steps synced to cloud: $steps (cached at $cachedAt)")
                }
                // A failed result is only logged; nothing is retried or cleared here.
                result.onFailure {
                    Log.e("SyncManager", "Cloud step sync failed: ${it.message}")
                }
            }
        } catch (e: Exception) {
            // Also catches exceptions thrown while reading the store or making the call, so
            // callers never see step-sync errors.
            Log.e("SyncManager", "Step sync failed: ${e.message}")
        }
    }
}
