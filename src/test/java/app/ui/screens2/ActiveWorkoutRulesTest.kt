/*
 * Builds ActiveWorkoutViewModel by hand from AppModule's providers, a WorkoutDaoImpl on the app's
 * database and a SyncManager. db and repo are lazy, so they are not created at construction,
 * before KlanAppRule has run. Each benchPress call inserts a fresh, unfinished workout holding one
 * Bench Press exercise and returns the stored row with its assigned ids.
 */
package app.ui.screens2

import app.auth.repository.WorkoutDaoImpl
import app.di.AppModule
import app.sync.SyncManager
import com.galmelio.fitness.KlanAppRule
import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.local.entity.WorkoutEntity
import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The active workout's rules on the app's own classes: only a strictly heavier weight is a record, and a
// sync that fails leaves the finished workout completed and unsynced, with the failure in the state.
@RunWith(RobolectricTestRunner::class)
class ActiveWorkoutRulesTest {
    @get:Rule
    val klan = KlanAppRule()

    private val db by lazy { AppModule.provideDatabase(klan.app) }
    private val repo by lazy { WorkoutDaoImpl(db.workoutDao, db.exerciseDao, db.bodyMetricDao, db.personalRecordDao, db.workoutTemplateDao) }

    private fun viewModel(): ActiveWorkoutViewModel {
        val store = AppModule.provideSessionStore(klan.app)
        val api = AppModule.provideKlanApi(AppModule.provideRetrofit(AppModule.provideOkHttpClient(AppModule.provideAuthInterceptor(store))))
        val remote = AppModule.provideRemoteDataSource(api)
        klan.signIn("ana@example.com")
        // SyncManager shares the same repository, data source and store as the view model, so its
        // writes show in repo.
        return ActiveWorkoutViewModel(repo, remote, SyncManager(repo, remote, store, klan.app))
    }

    private suspend fun benchPress(weight: Float): ExerciseEntity {
        val id = repo.workoutQueries.insert(WorkoutEntity(0, "Push", "STRENGTH", 0, 0, "", System.currentTimeMillis(), false, false))
        repo.exerciseQueries.insertAll(listOf(ExerciseEntity(0, id, "Bench Press", "CHEST", 4, 8, weight, 0, 60, 0, false)))
        // single() fails the test if the workout holds anything but that one exercise.
        return repo.getExercisesForWorkout(id).single()
    }

    @Test
    fun onlyAHeavierWeightIsARecord() = runBlocking {
        val vm = viewModel()
        repo.personalRecordQueries.insert(PersonalRecordEntity(0, "Bench Press", 80f, 5, 1))
        // 80 equals the stored 80, so no record is added and the list stays [80].
        completeExercise(benchPress(80f), vm)
        assertEquals(listOf(80f), records())
        // 82.5 beats 80, so a second record is added and the old one is kept.
        completeExercise(benchPress(82.5f), vm)
        assertEquals(listOf(82.5f, 80f), records())
    }

    private suspend fun records() =
        (repo.observePersonalRecords().first() as List<*>).map { (it as PersonalRecordEntity).weightKg }.sortedDescending()

    @Test
    fun aFailedSyncKeepsTheWorkoutCompletedAndUnsynced() = runBlocking {
        val vm = viewModel()
        // Setting workoutId directly points finishWorkout at this workout.
        vm.workoutId = benchPress(60f).workoutId
        // The server rejects the next sync with a 400, once.
        klan.server.failNext("workouts/sync", 400, 1)
        finishWorkout(vm)
        val workout = repo.getWorkoutById(vm.workoutId)!!
        assertTrue(workout.isCompleted)
        assertFalse(workout.isSynced)
        assertTrue(vm.uiState.value.isFinished)
        assertNotNull(vm.uiState.value.syncError)
        // The server stored no workouts for the user, so nothing was half-sent.
        assertEquals(emptyList<Any>(), klan.server.workouts("ana@example.com"))
    }
}
