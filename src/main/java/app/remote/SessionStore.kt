/*
 * Keeps the login tokens, user details, profile answers, goals, onboarding flags and step count in
 * the shared "session" preferences DataStore. Each write is one suspend edit, so all the keys it
 * sets land in a single transaction. One-shot getters read the current snapshot with first(). The
 * Flow properties instead map every snapshot, so collectors see each later edit. userFlow builds a
 * User only when the stored token's payload holds an id, so the user appears and disappears with
 * the token.
 */
package app.remote

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SessionStore(val context: Context) {

    /**
     * Emits null when there is no token or the payload has no numeric "id", and -1, the optInt
     * default, also counts as absent. The id comes from the token, never from userIdKey.
     */
    val userFlow: Flow<User?> = context.dataStore.data.map { prefs ->
        val id = prefs[jwtTokenKey]?.let { token ->
            // Parseează ID-ul utilizatorului din JWT (simplu)
            try {
                val parts = token.split(".")
                // A token without exactly two dots does not give three parts and yields null;
                // decode and JSON errors are caught below and also give null.
                if (parts.size == 3) {
                    val payload = String(android.util.Base64.decode(parts[1], android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING))
                    val json = org.json.JSONObject(payload)
                    json.optInt("id", -1).takeIf { it != -1 }
                } else null
            } catch (_: Exception) { null }
        } ?: return@map null
        // Without a saved name, id 42 gives "User 42". No password is ever stored here, so it
        // stays empty.
        val name = prefs[userNameKey] ?: "User $id"
        val email = prefs[userEmailKey] ?: ""
        User(id = id, name = name, email = email, password = "")
    }

    val darkModeFlow: Flow<Boolean> = context.dataStore.data.map { prefs -> prefs[darkModeKey] ?: false }

    /**
     * True for any stored token, even one that userFlow cannot parse.
     */
    suspend fun hasJwtToken(): Boolean {
        return getJwtToken() != null
    }

    // Obține JWT token
    suspend fun getJwtToken(): String? {
        // first() takes a single snapshot and returns, so nothing keeps observing after the call.
        val prefs = context.dataStore.data.first()
        return prefs[jwtTokenKey]
    }

    suspend fun getToken(): String? = getJwtToken()

    /**
     * All four keys go into one edit, so no snapshot has the new token with the old email or name.
     */
    suspend fun saveSession(token: String, userId: String, userEmail: String, userDisplayName: String) {
        context.dataStore.edit {
            it[jwtTokenKey] = token
            it[userIdKey] = userId
            it[userEmailKey] = userEmail
            it[userNameKey] = userDisplayName
        }
    }

    /**
     * Only the two tokens change; the stored id, email and name stay as they were.
     */
    suspend fun saveCredentials(token: String, refreshToken: String) {
        context.dataStore.edit {
            it[jwtTokenKey] = token
            it[refreshTokenKey] = refreshToken
        }
    }

    suspend fun saveDailySteps(steps: Int) {
        // Steps are stored as a string, so readers must parse them back. The time of the count, in
        // epoch seconds, goes with them: the step sync sends only a count that has one.
        context.dataStore.edit {
            it[dailyStepsKey] = steps.toString()
            // Milliseconds divided by 1000 drop the fraction, so 5,999 ms becomes 5 s.
            it[stepsCachedAtKey] = (System.currentTimeMillis() / 1000L).toString()
        }
    }

    /**
     * Gives 0 when the value is missing or not numeric. Only today's count is kept, whatever the
     * day offset.
     */
    suspend fun getDailySteps(dayOffset: Int = 0): Int =
        context.dataStore.data.first()[dailyStepsKey]?.toIntOrNull() ?: 0

    /**
     * 0 means no count has been cached yet or the value is not numeric.
     */
    suspend fun getStepsCachedAt(): Long =
        context.dataStore.data.first()[stepsCachedAtKey]?.toLongOrNull() ?: 0L

    suspend fun getRefreshToken(): String? =
        context.dataStore.data.first()[refreshTokenKey]

    // ── Onboarding ────────────────────────────────────────────────────────────
    suspend fun isOnboarded(): Boolean {
        // A missing key counts as not onboarded.
        return context.dataStore.data.first()[onboardedKey] ?: false
    }

    suspend fun setOnboarded() {
        // This class only ever sets the flag to true and never clears it.
        context.dataStore.edit { it[onboardedKey] = true }
    }

    // ── Setup profil ──────────────────────────────────────────────────────────
    suspend fun isProfileSetupDone(): Boolean {
        return context.dataStore.data.first()[profileSetupDoneKey] ?: false
    }

    // The profile setup's answers, kept as typed (activities as WorkoutType names joined by commas); the
    // name is the user's display name.
    suspend fun saveProfileSetup(name: String, age: String, gender: String, activities: String) {
        // The done flag is set in the same edit as the answers, and the name here overwrites the
        // one that saveSession stored.
        context.dataStore.edit {
            it[userNameKey] = name
            it[userAgeKey] = age
            it[userGenderKey] = gender
            it[userActivitiesKey] = activities
            it[profileSetupDoneKey] = true
        }
    }

    /**
     * These keys are shared by every instance. The keys below are per-instance fields, but they
     * name the same stored entries.
     */
    companion object {
        @JvmField val jwtTokenKey = stringPreferencesKey("jwt_token")
        @JvmField val userIdKey = stringPreferencesKey("user_id")
        @JvmField val userEmailKey = stringPreferencesKey("user_email")
        @JvmField val userNameKey = stringPreferencesKey("user_name")
        @JvmField val refreshTokenKey = stringPreferencesKey("refresh_token")
        @JvmField val darkModeKey = booleanPreferencesKey("dark_mode")
        @JvmField val onboardedKey = booleanPreferencesKey("onboarded")
    }

    @JvmField val avatarUriKey = stringPreferencesKey("avatar_uri")

    @JvmField val calorieGoalKey = stringPreferencesKey("calorie_goal")
    @JvmField val proteinGoalKey = stringPreferencesKey("protein_goal")

    /**
     * The values are emitted raw, and each flow gives null until something is stored under its
     * key.
     */
    val calorieGoalFlow: Flow<String?> = context.dataStore.data.map { prefs -> prefs[calorieGoalKey] }
    val proteinGoalFlow: Flow<String?> = context.dataStore.data.map { prefs -> prefs[proteinGoalKey] }
    val avatarUriFlow: Flow<String?> = context.dataStore.data.map { prefs -> prefs[avatarUriKey] }

    val onboardedFlow: Flow<Boolean> = context.dataStore.data.map { prefs -> prefs[onboardedKey] ?: false }

    private val profileSetupDoneKey = booleanPreferencesKey("profile_setup_done")
    private val userAgeKey          = stringPreferencesKey("user_age")
    private val userGenderKey       = stringPreferencesKey("user_gender")
    private val userActivitiesKey   = stringPreferencesKey("user_activities")

    @JvmField val dailyStepsKey  = stringPreferencesKey("daily_steps")
    @JvmField val stepsCachedAtKey = stringPreferencesKey("steps_cached_at")

    /**
     * This parses the same way as getDailySteps, so a missing or non-numeric value shows as 0.
     */
    val stepsFlow: Flow<Int> = context.dataStore.data.map { prefs -> prefs[dailyStepsKey]?.toIntOrNull() ?: 0 }

    /**
     * This checks only that a token exists, not that it parses, so it can be true while userFlow
     * emits null.
     */
    val loggedInFlow: Flow<Boolean> = context.dataStore.data.map { prefs -> prefs[jwtTokenKey] != null }
}
