/*
 * A WorkManager Worker whose doWork runs on WorkManager's background executor. It blocks that
 * thread through three runBlocking calls in a fixed order: cache health steps, send steps, send
 * workouts. The run ends with success only if all three return; any exception turns it into a
 * retry.
 */
package com.galmelio.fitness.data.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.sync.SyncManager;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The periodic sync that MainActivity schedules (klan_periodic_sync): caches today's steps from Health Connect,
 * sends them, then sends the workouts not yet synced. A failed workout sync is retried with the request's
 * backoff; the step work only logs its failures (SyncManager).
 */
@HiltWorker
public final class SyncWorker extends Worker {
    private final SyncManager syncManager;

    /**
     * WorkManager supplies the Context and WorkerParameters at creation, and Hilt supplies
     * SyncManager from its graph.
     */
    @AssistedInject
    public SyncWorker(@Assisted @NonNull Context context, @Assisted @NonNull WorkerParameters params, SyncManager syncManager) {
        super(context, params);
        this.syncManager = syncManager;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // Each runBlocking waits for its call to finish before the next one starts. Steps are
            // therefore cached before they are sent, and workouts are sent last.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> syncManager.cacheHealthSteps(continuation));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> syncManager.syncSteps(continuation));
            // Only the workout sync throws: the step work above logs its failures.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> syncManager.syncWorkouts(continuation));
            return Result.success();
        } catch (Exception e) {
            // Any Exception lands here, including an InterruptedException when the run is stopped.
            // A retry reruns the whole of doWork after the backoff, so the steps are cached and
            // sent again along with the workouts.
            return Result.retry();
        }
    }
}
