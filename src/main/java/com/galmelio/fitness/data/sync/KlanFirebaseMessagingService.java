/*
 * Passes Firebase token refreshes to the coroutine-based DeviceTokenRegistrar. onNewToken blocks
 * the calling thread in runBlocking while a ServiceTokenLambda, built from this service and the
 * token, runs. sendRegistrationTokenToServer is the suspend entry point that forwards to the
 * injected registrar.
 */
package com.galmelio.fitness.data.sync;

import androidx.annotation.NonNull;

import app.sync.DeviceTokenRegistrar;
import app.sync.ServiceTokenLambda;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Firebase's messaging service (manifest): a new push token is sent to the server for the signed-in user.
 * Firebase calls onNewToken on its own background thread, which waits for the request.
 */
@AndroidEntryPoint(FirebaseMessagingService.class)
public final class KlanFirebaseMessagingService extends Hilt_KlanFirebaseMessagingService {
    /**
     * Hilt fills this field when the service is created. sendRegistrationTokenToServer
     * dereferences it with no null check.
     */
    @Inject public DeviceTokenRegistrar deviceTokenRegistrar;

    @Override
    public void onNewToken(@NonNull String token) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ServiceTokenLambda(this, token));
        } catch (InterruptedException e) {
            // runBlocking throws InterruptedException when the waiting thread is interrupted.
            // Setting the flag again keeps the interrupt visible to Firebase's thread instead of
            // swallowing it. Any other exception is not caught and leaves onNewToken.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Seen from Java, this is a suspend function with an explicit Continuation. It returns the
     * registrar's result, which is either Unit or the coroutine suspension marker.
     */
    public final Object sendRegistrationTokenToServer(String token, Continuation<? super Unit> continuation) {
        return deviceTokenRegistrar.sendRegistrationTokenToServer(token, continuation);
    }
}
