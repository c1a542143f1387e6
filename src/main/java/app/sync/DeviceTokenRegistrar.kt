package app.sync

import android.util.Log
import app.remote.KlanApi
import app.remote.SessionStore
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class DeviceTokenRegistrar(
    private val api: KlanApi,
    private val tokenManager: SessionStore,
) {
    suspend fun register() {
        try {
            // Stops quietly when the session holds no token. Every failure below is logged and
            // swallowed, so callers never see an exception.
            tokenManager.getJwtToken() ?: return
            sendRegistrationTokenToServer(FirebaseMessaging.getInstance().token.await())
        } catch (e: Exception) {
            Log.e("FCM", "Failed to register device token", e)
        }
    }

    /**
     * Sends a push token for the signed-in user, with the session's token as bearer (the new token that
     * KlanFirebaseMessagingService.onNewToken gets, or the current one from register).
     */
    suspend fun sendRegistrationTokenToServer(deviceToken: String) {
        try {
            val authToken = tokenManager.getJwtToken() ?: return
            api.registerDeviceToken("Bearer $authToken", TokenRequest(deviceToken))
            Log.d("FCM", "Device token registered")
        } catch (e: Exception) {
            Log.e("FCM", "Failed to register device token", e)
        }
    }
}
