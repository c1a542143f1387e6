/*
 * Reads the step count through StepCountHelper, saves it converted with toInt through the
 * activity's tokenManager, then logs it.
 */
package app.di

import android.util.Log
import app.sync.StepCountHelper
import com.galmelio.fitness.MainActivity

class InitialSyncCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        val steps = StepCountHelper.readStepCount(activity)
        activity.tokenManager.saveDailySteps(steps.toInt())
        Log.d("MainActivity", "Initial step sync: $steps")
    }
}
