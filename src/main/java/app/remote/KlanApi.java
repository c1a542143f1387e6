/*
 * Retrofit service for the app's backend. Each method maps one relative path to a GET, POST or PUT
 * and is a Kotlin suspend function: the trailing Continuation receives the result, and Retrofit
 * converts the response body into the declared DTO type. When AuthInterceptor is installed on the
 * client, its retries and its 401 refresh happen before Retrofit sees the response. For these
 * body-typed suspend methods, a status that is still not 2xx surfaces as an HttpException thrown
 * at the call site.
 */
package app.remote;

import com.galmelio.fitness.data.remote.dto.AppVersionResponse;
import com.galmelio.fitness.data.remote.dto.AuthResponse;
import com.galmelio.fitness.data.remote.dto.AvatarResponse;
import com.galmelio.fitness.data.remote.dto.ChallengesResponse;
import com.galmelio.fitness.data.remote.dto.CommunityChallengeResponse;
import com.galmelio.fitness.data.remote.dto.CreateSquadRequest;
import com.galmelio.fitness.data.remote.dto.EliteTipsResponse;
import com.galmelio.fitness.data.remote.dto.FeaturedTipResponse;
import com.galmelio.fitness.data.remote.dto.IdResponse;
import com.galmelio.fitness.data.remote.dto.KlanDashboardResponse;
import com.galmelio.fitness.data.remote.dto.KlansResponse;
import com.galmelio.fitness.data.remote.dto.LeaderboardResponse;
import com.galmelio.fitness.data.remote.dto.MealHistoryResponse;
import com.galmelio.fitness.data.remote.dto.MonthlyChallengesResponse;
import com.galmelio.fitness.data.remote.dto.MotivationRequest;
import com.galmelio.fitness.data.remote.dto.MotivationResponse;
import com.galmelio.fitness.data.remote.dto.PactsResponse;
import com.galmelio.fitness.data.remote.dto.ParseMealRequest;
import com.galmelio.fitness.data.remote.dto.ParseMealResponse;
import com.galmelio.fitness.data.remote.dto.ProfileResponse;
import com.galmelio.fitness.data.remote.dto.RequestOtpRequest;
import com.galmelio.fitness.data.remote.dto.RequestOtpResponse;
import com.galmelio.fitness.data.remote.dto.SquadsResponse;
import com.galmelio.fitness.data.remote.dto.SyncStepsRequest;
import com.galmelio.fitness.data.remote.dto.SyncStepsResponse;
import com.galmelio.fitness.data.remote.dto.SyncWorkoutsRequest;
import com.galmelio.fitness.data.remote.dto.SyncWorkoutsResponse;
import com.galmelio.fitness.data.remote.dto.TodayNutritionResponse;
import com.galmelio.fitness.data.remote.dto.UpdateProfileRequest;
import com.galmelio.fitness.data.remote.dto.UpdateProfileResponse;
import com.galmelio.fitness.data.remote.dto.VerifyOtpRequest;

import app.sync.TokenRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface KlanApi {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's own path instead
     * of replacing it.
     */
    @retrofit2.http.GET("app/version")
    Object getAppVersion(Continuation<? super AppVersionResponse> $completion);

    /**
     * Both OTP paths contain "/auth/", so AuthInterceptor sends them without a bearer header and
     * does not retry them.
     */
    @retrofit2.http.POST("auth/request-otp")
    Object requestOtp(@retrofit2.http.Body RequestOtpRequest request, Continuation<? super RequestOtpResponse> $completion);

    @retrofit2.http.POST("auth/verify-otp")
    Object verifyOtp(@retrofit2.http.Body VerifyOtpRequest request, Continuation<? super AuthResponse> $completion);

    @retrofit2.http.POST("user/steps")
    Object syncSteps(@retrofit2.http.Body SyncStepsRequest request, Continuation<? super SyncStepsResponse> $completion);

    @retrofit2.http.GET("ai/meals/today")
    Object getTodayNutrition(Continuation<? super TodayNutritionResponse> $completion);

    @retrofit2.http.GET("leaderboard/global")
    Object getGlobalLeaderboard(Continuation<? super LeaderboardResponse> $completion);

    @retrofit2.http.GET("klans")
    Object getKlans(Continuation<? super KlansResponse> $completion);

    @retrofit2.http.GET("squads")
    Object getSquads(Continuation<? super SquadsResponse> $completion);

    /**
     * getPacts reads from the buddies path, the same resource that nudgeBuddy posts to by id.
     */
    @retrofit2.http.GET("buddies")
    Object getPacts(Continuation<? super PactsResponse> $completion);

    @retrofit2.http.GET("challenges")
    Object getChallenges(Continuation<? super ChallengesResponse> $completion);

    @retrofit2.http.POST("workouts/sync")
    Object syncWorkouts(@retrofit2.http.Body SyncWorkoutsRequest request, Continuation<? super SyncWorkoutsResponse> $completion);

    @retrofit2.http.GET("challenges/monthly")
    Object getMonthlyChallenges(Continuation<? super MonthlyChallengesResponse> $completion);

    @retrofit2.http.GET("elite/featured")
    Object getFeaturedTip(Continuation<? super FeaturedTipResponse> $completion);

    @retrofit2.http.GET("elite/tips")
    Object getEliteTips(Continuation<? super EliteTipsResponse> $completion);

    @retrofit2.http.GET("ai/meals")
    Object getMealHistory(Continuation<? super MealHistoryResponse> $completion);

    @retrofit2.http.GET("challenges/community")
    Object getCommunityChallenge(Continuation<? super CommunityChallengeResponse> $completion);

    @retrofit2.http.GET("user/profile")
    Object getProfile(Continuation<? super ProfileResponse> $completion);

    @retrofit2.http.GET("klans/{id}/dashboard")
    Object getKlanDashboard(@retrofit2.http.Path("id") String id, Continuation<? super KlanDashboardResponse> $completion);

    @retrofit2.http.PUT("user/profile")
    Object updateProfile(@retrofit2.http.Body UpdateProfileRequest request, Continuation<? super UpdateProfileResponse> $completion);

    /**
     * The caller supplies the whole Authorization value, for example "Bearer " followed by a
     * token. Retrofit leaves the header out when the argument is null.
     */
    @POST("user/device-token")
    Object registerDeviceToken(
            @Header("Authorization") String bearerToken,
            @Body TokenRequest body,
            Continuation<? super Unit> $completion
    );

    @retrofit2.http.POST("squads")
    Object createSquad(@retrofit2.http.Body CreateSquadRequest request, Continuation<? super IdResponse> $completion);

    /**
     * The join and nudge calls declare Unit, so only the status code matters and any response body
     * is discarded.
     */
    @retrofit2.http.POST("squads/{id}/join")
    Object joinSquad(@retrofit2.http.Path("id") String id, Continuation<? super Unit> $completion);

    @retrofit2.http.POST("klans/{id}/join")
    Object joinKlan(@retrofit2.http.Path("id") String id, Continuation<? super Unit> $completion);

    @retrofit2.http.POST("challenges/{id}/join")
    Object joinChallenge(@retrofit2.http.Path("id") String id, Continuation<? super Unit> $completion);

    @retrofit2.http.POST("buddies/{id}/nudge")
    Object nudgeBuddy(@retrofit2.http.Path("id") String id, Continuation<? super Unit> $completion);

    @retrofit2.http.Multipart
    @retrofit2.http.POST("user/avatar")
    Object uploadAvatar(@retrofit2.http.Part MultipartBody.Part multipartPart, Continuation<? super AvatarResponse> $completion);

    @retrofit2.http.POST("ai/parse-meal")
    Object parseMeal(@retrofit2.http.Body ParseMealRequest request, Continuation<? super ParseMealResponse> $completion);

    @retrofit2.http.POST("ai/squad-motivation")
    Object getSquadMotivation(@retrofit2.http.Body MotivationRequest request, Continuation<? super MotivationResponse> $completion);
}
