package app.sync

import android.util.Log
import app.remote.KlanApi as FitnessApi
import app.remote.SessionStore
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

class DeviceTokenRegistrar(
    private val api: FitnessApi,
    private val tokenManager: SessionStore,
) {
    suspend fun register() {
        try {
            // Stops quietly when the session holds no token. Every failure below is logged and
            // swallowed, so callers never see an exception.
            val authToken = tokenManager.userFlow.first() ?: return
            val deviceToken = FirebaseMessaging.getInstance().token.await()
            api.registerDeviceToken("Bearer $authToken", TokenRequest(deviceToken))
            Log.d("FCM", "Device token registered")
        } catch (e: Exception) {
            Log.e("FCM", "Failed to register device token", e)
        }
    }
}
