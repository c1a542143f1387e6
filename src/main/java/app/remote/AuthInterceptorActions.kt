/*
 * Suspend function objects that each wrap one SessionStore call, so a blocking caller can run them
 * inside a coroutine; the scope argument is never read. The token read is open so the cached
 * variant can reuse its body, differing only in type.
 */
package app.remote

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// AuthInterceptor's reads and writes of the session store, each run through runBlocking on the
// network thread. The continuation argument is the one a compiled lambda takes; it is not used.

open class ReadTokenAction(val interceptor: AuthInterceptor, completion: Continuation<*>?) : suspend (CoroutineScope) -> String? {
    /**
     * Returns whatever getJwtToken gives, null included, and adds no caching of its own.
     */
    override suspend fun invoke(scope: CoroutineScope): String? = interceptor.tokenManager.getJwtToken()
}

/** The token as it is stored now, which another thread's refresh may just have replaced. */
class ReadCachedTokenAction(interceptor: AuthInterceptor, completion: Continuation<*>?) : ReadTokenAction(interceptor, completion)

class ReadRefreshAction(val interceptor: AuthInterceptor, completion: Continuation<*>?) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = interceptor.tokenManager.getRefreshToken()
}

class SaveTokensAction(
    val interceptor: AuthInterceptor,
    val token: String,
    val refreshToken: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both values go to the store in a single saveCredentials call, the token first and the
     * refresh token second.
     */
    override suspend fun invoke(scope: CoroutineScope) = interceptor.tokenManager.saveCredentials(token, refreshToken)
}
