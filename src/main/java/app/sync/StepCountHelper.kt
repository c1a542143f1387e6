/*
 * Checks whether Health Connect is usable and reads today's step total from it. Both suspend
 * functions first call isHealthConnectAvailable, so nothing reaches the client when the SDK is
 * missing. Each one catches any exception from the client and turns it into a neutral result:
 * false for the permission check, 0 for the step count.
 */
package app.sync

import android.content.Context
import android.util.Log
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

object StepCountHelper {

    /**
     * The read permission for StepsRecord is the only permission required, and hasStepPermission
     * needs every entry in this set.
     */
    private val permissions = setOf(
        HealthPermission.getReadPermission(StepsRecord::class),
    )

    fun isHealthConnectAvailable(context: Context): Boolean {
        val status = HealthConnectClient.getSdkStatus(context, "com.google.android.apps.healthdata")
        Log.d("StepCountHelper", "Health Connect SDK status: $status (AVAILABLE=${HealthConnectClient.SDK_AVAILABLE}, UNAVAILABLE_PROVIDER_UPDATE_REQUIRED=${HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED})")
        // Every status other than SDK_AVAILABLE counts as unavailable, including the
        // provider-update-required status that is logged above.
        return status == HealthConnectClient.SDK_AVAILABLE
    }

    suspend fun hasStepPermission(context: Context): Boolean {
        if (!isHealthConnectAvailable(context)) {
            Log.d("StepCountHelper", "Not available, skipping permission check")
            return false
        }
        try {
            val healthConnectClient = HealthConnectClient.getOrCreate(context)
            val granted = healthConnectClient.permissionController.getGrantedPermissions()
            Log.d("StepCountHelper", "Granted permissions: $granted")
            // Extra granted permissions do not matter, because the check only asks whether this
            // set is a subset of the granted ones.
            val hasPermission = granted.containsAll(permissions)
            Log.d("StepCountHelper", "Has step permission: $hasPermission")
            return hasPermission
        } catch (e: Exception) {
            Log.e("StepCountHelper", "Permission check failed: ${e.message}", e)
            return false
        }
    }

    suspend fun readStepCount(context: Context): Long {
        if (!isHealthConnectAvailable(context)) {
            Log.d("StepCountHelper", "Not available, returning 0 steps")
            return 0
        }
        return try {
            val healthConnectClient = HealthConnectClient.getOrCreate(context)
            // The window starts at local midnight in the device's time zone and ends now, so the
            // total resets each calendar day.
            val startOfDay = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()
            val now = Instant.now()

            Log.d("StepCountHelper", "Reading steps from $startOfDay to $now")

            val result = healthConnectClient.aggregate(
                AggregateRequest(
                    setOf(StepsRecord.COUNT_TOTAL),
                    TimeRangeFilter.between(startOfDay, now),
                ),
            )

            // The aggregate can be missing when there is no data in the window, and then the count
            // is 0.
            val steps = result[StepsRecord.COUNT_TOTAL] ?: 0L
            Log.d("StepCountHelper", "Got $steps steps")
            steps
        } catch (e: Exception) {
            Log.e("StepCountHelper", "Failed to read steps: ${e.message}", e)
            0
        }
    }
}
