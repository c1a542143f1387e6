package com.galmelio.fitness;

import androidx.work.Configuration;

import app.compose.utils.ComposeUtilsKt;
import app.compose.utils.CoroutineScopes;
import app.compose.utils.ScopeSupport;
import app.di.KlanAppBase;
import app.di.SeedDatabaseCoroutine;
import app.seed.CommunitySeeder;

import dagger.hilt.android.HiltAndroidApp;

import dispatch.AppDispatchers;

import workers.InjectingWorkerFactory;

/**
 * WorkManager takes its configuration from getWorkManagerConfiguration. workerFactory must already
 * be injected, otherwise throwUninitialized throws.
 */
@HiltAndroidApp
public final class KlanApp extends KlanAppBase implements Configuration.Provider {
    public CommunitySeeder appComponent;
    public InjectingWorkerFactory workerFactory;

    @Override
    public final Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        InjectingWorkerFactory factory = this.workerFactory;
        if (factory == null) {
            ComposeUtilsKt.throwUninitialized("workerFactory");
            throw null;
        }
        return builder.setWorkerFactory(factory).build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Seeding runs on the background dispatcher, so onCreate does not wait for the database.
        ScopeSupport.launch(CoroutineScopes.create(AppDispatchers.background), null, 0, new SeedDatabaseCoroutine(this, null), 3);
    }
}
