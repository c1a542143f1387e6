/*
 * Wraps a token as a suspending function of a coroutine scope that, when invoked, passes the token
 * to the service's sendRegistrationTokenToServer.
 */
package app.sync

import com.galmelio.fitness.data.sync.KlanFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope

class ServiceTokenLambda(
    private val service: KlanFirebaseMessagingService,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        service.sendRegistrationTokenToServer(token)
    }
}
