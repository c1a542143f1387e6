/*
 * Runs email one-time-code sign-in against KlanApi and saves the session in SessionStore. Both
 * calls catch every Exception and return a Result failure carrying text from toUserMessage, so
 * callers receive display text instead of exceptions.
 */
package app.auth.repository

import android.util.Base64
import app.remote.KlanApi
import app.remote.SessionStore
import com.galmelio.fitness.data.remote.dto.RequestOtpRequest
import com.galmelio.fitness.data.remote.dto.VerifyOtpRequest
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Auth: request OTP → verify OTP → JWT stored.
 */
class AuthRepository(
    private val api: KlanApi,
    val tokenManager: SessionStore,
) {
    /**
     * Cold flow: each collection rereads the store and emits once.
     */
    val tokenFlow = flow { emit(tokenManager.getToken()) }

    suspend fun requestOtp(email: String): Result<Unit> = try {
        api.requestOtp(RequestOtpRequest(email.trim().lowercase()))
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(Exception(toUserMessage(e)))
    }

    suspend fun verifyOtp(email: String, code: String): Result<Unit> = try {
        val res = api.verifyOtp(VerifyOtpRequest(email.trim().lowercase(), code.trim()))
        val payload = decodeJwtPayload(res.token)
        // Without a user object, the id comes from the token's sub claim, or an empty string if
        // that claim is absent.
        val userId = res.user?.id ?: payload.optString("sub")
        // userEmail keeps the email as passed in, not the trimmed, lowercased form sent to the
        // API.
        tokenManager.saveSession(
            token = res.token,
            userId = userId,
            userEmail = email,
            userDisplayName = res.user?.displayName ?: email.substringBefore('@'),
        )
        val refreshToken = res.refreshToken
        // Credentials are written only when the response includes a refresh token.
        if (refreshToken != null) {
            tokenManager.saveCredentials(res.token, refreshToken)
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(Exception(toUserMessage(e)))
    }

    companion object {
        /**
         * A token with fewer than two dot-separated parts yields an empty object; a malformed
         * payload throws, so verifyOtp fails before saving anything.
         */
        fun decodeJwtPayload(token: String): JSONObject {
            val parts = token.split(".")
            if (parts.size < 2) return JSONObject()
            val body = parts[1]
            val decoded = Base64.decode(body, Base64.URL_SAFE or Base64.NO_PADDING)
            return JSONObject(String(decoded, Charsets.UTF_8))
        }

        /** Maps errors to short, user-facing messages. */
        fun toUserMessage(e: Exception): String {
            if (e is HttpException) {
                val body = try {
                    e.response()?.errorBody()?.string()
                } catch (ignored: Exception) {
                    null
                }
                // Only a nonblank error field counts; unreadable or non-JSON bodies give null.
                val serverError = body?.let { b ->
                    try {
                        JSONObject(b).optString("error", "").takeIf { s -> s.isNotBlank() }
                    } catch (ignored: Exception) {
                        null
                    }
                }
                // 500 and 503 ignore the server text; for example, a 404 without a body gives
                // "Request failed (404)".
                return when (e.code()) {
                    401 -> serverError ?: "Invalid or expired code."
                    429 -> serverError ?: "Too many requests. Wait 30 seconds and try again."
                    500 -> "Server error. Please try again."
                    503 -> "Service temporarily unavailable."
                    else -> serverError ?: "Request failed (${e.code()})"
                }
            }
            // Other exceptions are classified by case-sensitive substrings of their message.
            if (e.message?.contains("Unable to resolve host") == true) return "No internet connection."
            if (e.message?.contains("timeout") == true) return "Connection timed out."
            return e.message ?: "Something went wrong."
        }
    }
}
