/*
 * OkHttp interceptor that adds a bearer token from SessionStore, resends rate-limited and
 * server-error responses, and on a final 401 refreshes the token and sends the request once more.
 * Requests whose encoded path contains "/auth/" skip all of this and go straight down the chain.
 * Store reads and writes are coroutine actions run through runBlocking, so intercept blocks the
 * calling OkHttp thread until each one finishes. refreshLock serialises the 401 handling, so a
 * thread that arrives after a successful refresh picks up the saved token instead of calling
 * refreshToken again.
 */
package app.remote;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AuthInterceptor implements Interceptor {

    public final SessionStore tokenManager;
    /**
     * Held while the stored token is read, compared with the one sent, and possibly refreshed, so
     * no two threads refresh at the same moment.
     */
    public final Object refreshLock = new Object();
    public volatile boolean refreshing = false;

    public AuthInterceptor(SessionStore tokenManager) {
        Intrinsics.checkNotNullParameter(tokenManager, "tokenManager");
        this.tokenManager = tokenManager;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            Request original = chain.request();

            // The OTP endpoints in KlanApi sit under auth/, so they go out with no bearer header
            // and are never retried.
            if (original.url().encodedPath().contains("/auth/")) {
                return chain.proceed(original);
            }

            // With no stored token the request is sent unchanged, and a 401 it gets still enters
            // the refresh path below.
            String token = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ReadTokenAction(this, null));

            Request request;
            if (token != null) {
                Request.Builder authorizedBuilder = original.newBuilder();
                String authValue = "Bearer ".concat(token);

                authorizedBuilder.addHeader("Authorization", authValue);
                request = authorizedBuilder.build();
            } else {
                request = original;
            }

            Response response = null;
            // Example: a request that keeps getting 503 waits about 500, 1000 and 2000 ms, each
            // plus up to 200 ms of jitter, and is sent four times in all. The fourth response is
            // kept whatever its code, so the 4000 ms cap is never reached.
            long backoff = 500;
            int attempt = 0;

            // Retries rate-limited and server-error responses with jittered exponential backoff
            while (true) {
                try {
                    if (response != null) {
                        response.close();
                    }
                    response = chain.proceed(request);

                    int code = response.code();
                    boolean retryable = code == 429 || code >= 500;

                    if (!retryable || attempt == 3) break;
                } catch (Exception e) {
                    // A failed send is retried like a bad status, and only an exception on the
                    // fourth attempt propagates.
                    if (attempt == 3) throw e;
                }

                long jitter = (long) (Math.random() * 200);
                Thread.sleep(jitter + backoff);
                backoff = RangesKt.coerceAtMost(backoff * 2, 4000L);

                if (attempt != 3) {
                    attempt++;
                    continue;
                }
                if (response == null) throw new IllegalStateException("No response");
                break;
            }

            if (response.code() == 401) {
                // OkHttp makes no refresh call while the 401 is open, so its body is read into
                // memory first: with no token, that copy is what is returned.
                Response unauthorized = response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build();
                response.close();
                response = unauthorized;

                // Example: two threads both sent t1 and got 401. The first to take the lock finds
                // t1 still stored, refreshes and saves t2. The second then finds t2, which differs
                // from what it sent, and reuses it without another refresh call.
                synchronized (refreshLock) {
                    String cachedToken = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ReadCachedTokenAction(this, null));

                    // A token other than the one this request carried was refreshed by a thread
                    // that held the lock before this one, so it is used as it is.
                    boolean isAlreadyRefreshing = refreshing || (cachedToken != null && !cachedToken.equals(token));
                    if (isAlreadyRefreshing) {
                        token = cachedToken;
                    } else {
                        refreshing = true;
                        try {
                            token = refreshToken(chain);
                        } finally {
                            refreshing = false;
                        }
                    }
                }

                // A null token means no new token was obtained, so the buffered 401 copy is
                // returned. The retry is built from the original request, so it carries only the
                // new header, and it is sent once, outside the backoff loop.
                if (token != null) {
                    Request.Builder retryBuilder = original.newBuilder();
                    retryBuilder.header("Authorization", "Bearer ".concat(token));

                    Request retryRequest = retryBuilder.build();

                    response = chain.proceed(retryRequest);
                }
            }

            return response;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the new access token after saving both tokens, or null when no refresh token is
     * stored, the reply is not 2xx, the body is missing or lacks either field, or the send throws.
     * A missing body becomes "", which JSONObject rejects.
     */
    public final String refreshToken(Interceptor.Chain chain) throws JSONException, InterruptedException {
        String refreshToken = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ReadRefreshAction(this, null));
        if (refreshToken == null) return null;

        JSONObject body = new JSONObject();
        body.put("refreshToken", refreshToken);

        String jsonPayload = body.toString();

        MediaType mediaType = MediaType.get("application/json");
        RequestBody requestBody = RequestBody.create(jsonPayload, mediaType);

        Request.Builder apiBuilder = new Request.Builder();
        // The klan.server system property, when set, names the server instead (see README).
        String server = System.getProperty("klan.server");
        // The property is joined with no separator, so it has to end in "/": a value ending in
        // "/api/" gives ".../api/auth/refresh".
        apiBuilder.url(server != null ? server + "auth/refresh" : "https://backend.example/auth/refresh");
        apiBuilder.method("POST", requestBody);

        Request refreshRequest = apiBuilder.build();

        try {
            Response refreshResponse = chain.proceed(refreshRequest);

            if (!refreshResponse.isSuccessful()) {
                refreshResponse.close();
                return null;
            }

            ResponseBody responseBody = refreshResponse.body();
            String rawJson = responseBody != null ? responseBody.string() : null;
            if (rawJson == null) rawJson = "";

            JSONObject jsonObject = new JSONObject(rawJson);
            String newToken = jsonObject.getString("token");
            String newRefreshToken = jsonObject.getString("refreshToken");

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SaveTokensAction(this, newToken, newRefreshToken, null));

            return newToken;
        } catch (Exception e) {
            return null;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the original throwable is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw rethrow(...),
        // because the method never returns.
        throw (T) thrown;
    }
}
