/*
 * Acts as the Hilt application class. It hands WorkManager Hilt's worker factory so that workers
 * get injected dependencies, and at startup it launches a seeding coroutine on the IO dispatcher.
 */
package com.galmelio.fitness;

import android.app.Application;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import kotlin.jvm.internal.Intrinsics;
import app.di.SeedDatabaseCoroutine;
import app.seed.CommunitySeeder;

import dagger.hilt.android.HiltAndroidApp;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@HiltAndroidApp(Application.class)
public final class KlanApp extends Hilt_KlanApp implements Configuration.Provider {
    @Inject public CommunitySeeder communitySeeder;
    @Inject public HiltWorkerFactory workerFactory;

    @Override
    public final Configuration getWorkManagerConfiguration() {
        // workerFactory is filled by Hilt's injection during application creation, so a
        // configuration requested before that throws.
        if (workerFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
            throw null;
        }
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Runs on a fresh IO-dispatcher scope, so startup is not blocked. The scope is not stored,
        // so nothing here cancels the seeding.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SeedDatabaseCoroutine(this, null));
    }
}
