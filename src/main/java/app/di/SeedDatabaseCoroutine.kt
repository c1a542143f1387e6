package app.di

import com.galmelio.fitness.KlanApp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * KlanApp.onCreate's background job: seeds the local community tables on the first launch. KlanApp
 * passes a null continuation, as for a suspend lambda.
 */
class SeedDatabaseCoroutine(private val app: KlanApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        app.communitySeeder.seed()
    }
}
