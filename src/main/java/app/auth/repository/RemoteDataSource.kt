/*
 * Forwards each call to the injected KlanApi inside runCatching, so a thrown exception comes back
 * as a failed Result instead of propagating to the caller. Methods that take plain values first
 * pack them into the matching request object, and all others call the api with no arguments or
 * with an id alone. The only state is the api reference, and no method depends on another being
 * called first.
 */
package app.auth.repository

import app.remote.KlanApi
import com.galmelio.fitness.data.remote.dto.CreateSquadRequest
import com.galmelio.fitness.data.remote.dto.MotivationRequest
import com.galmelio.fitness.data.remote.dto.ParseMealRequest
import com.galmelio.fitness.data.remote.dto.SyncStepsRequest
import com.galmelio.fitness.data.remote.dto.SyncWorkout
import com.galmelio.fitness.data.remote.dto.SyncWorkoutsRequest
import com.galmelio.fitness.data.remote.dto.UpdateProfileRequest
import okhttp3.MultipartBody

class RemoteDataSource(private val api: KlanApi) {

    /**
     * The Result's success type is whatever api.getProfile returns, and every method below follows
     * the same wrapping.
     */
    suspend fun getProfile() = runCatching { api.getProfile() }

    suspend fun updateProfile(displayName: String) = runCatching {
        api.updateProfile(UpdateProfileRequest(displayName))
    }

    /**
     * The multipart part is handed on unchanged, so the caller must build it with the form field
     * name the api expects.
     */
    suspend fun uploadAvatar(avatar: MultipartBody.Part) = runCatching {
        api.uploadAvatar(avatar)
    }

    /**
     * No range check happens here, so a negative count or zero timestamp is sent as is.
     */
    suspend fun syncSteps(stepsToday: Int, timestampMs: Long) = runCatching {
        api.syncSteps(SyncStepsRequest(stepsToday, timestampMs))
    }

    /**
     * Sessions are passed through as given, with no filtering.
     */
    suspend fun syncWorkouts(sessions: List<SyncWorkout>) = runCatching {
        api.syncWorkouts(SyncWorkoutsRequest(sessions))
    }

    suspend fun getLeaderboard() = runCatching { api.getGlobalLeaderboard() }

    suspend fun getKlans() = runCatching { api.getKlans() }

    suspend fun getKlanDashboard(klanId: String) = runCatching {
        api.getKlanDashboard(klanId)
    }

    suspend fun getSquads()         = runCatching { api.getSquads() }
    suspend fun getPacts()          = runCatching { api.getPacts() }
    suspend fun getChallenges()     = runCatching { api.getChallenges() }
    suspend fun getTodayNutrition() = runCatching { api.getTodayNutrition() }
    suspend fun getMealHistory()    = runCatching { api.getMealHistory() }
    /**
     * The text and mealType values go out unchecked, so any validation of meal types is left to
     * the server.
     */
    suspend fun parseMeal(text: String, mealType: String) = runCatching {
        api.parseMeal(ParseMealRequest(text, mealType))
    }

    suspend fun getMonthlyChallenges() = runCatching { api.getMonthlyChallenges() }
    suspend fun getCommunityChallenge() = runCatching { api.getCommunityChallenge() }
    suspend fun getFeaturedTip() = runCatching { api.getFeaturedTip() }
    suspend fun getEliteTips() = runCatching { api.getEliteTips() }
    /**
     * The id is passed straight to the api, with no empty-string check.
     */
    suspend fun nudgeBuddy(id: String) = runCatching { api.nudgeBuddy(id) }

    suspend fun createSquad(name: String, description: String) = runCatching {
        api.createSquad(CreateSquadRequest(name, description))
    }
    suspend fun getSquadMotivation(payload: String) = runCatching {
        api.getSquadMotivation(MotivationRequest(payload))
    }
    /**
     * Each join call returns the api result wrapped the same way, and a repeated join is not
     * guarded against here.
     */
    suspend fun joinKlan(id: String) = runCatching { api.joinKlan(id) }
    suspend fun joinSquad(id: String) = runCatching { api.joinSquad(id) }
    suspend fun joinChallenge(id: String) = runCatching { api.joinChallenge(id) }
}
