/*
 * Acts as the entry activity. After Hilt injects its fields, it draws edge to edge, schedules the
 * periodic background sync with WorkManager, and sets the Compose content that MainContentLambda
 * renders. Each injected field is filled during super.onCreate, so reading one before then finds
 * it null.
 */
package com.galmelio.fitness;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;
import app.di.MainContentLambda;
import app.remote.KlanApi;
import app.remote.SessionStore;
import app.sync.DeviceTokenRegistrar;
import app.sync.SyncManager;

import com.galmelio.fitness.data.sync.SyncWorker;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import snackbar.SnackbarManager;

@AndroidEntryPoint(ComponentActivity.class)
public final class MainActivity extends Hilt_MainActivity {
    @Inject public AnalyticsTracker analyticsTracker;
    @Inject public KlanApi klanApi;
    @Inject public SyncManager syncManager;
    @Inject public SessionStore tokenManager;
    @Inject public DeviceTokenRegistrar deviceTokenRegistrar;
    // The root content shows the app's one-off messages (MainContentLambda's snackbar host).
    @Inject public SnackbarManager snackbarManager;

    /**
     * Throws instead of returning null when called before injection.
     */
    public final SessionStore getTokenManager() {
        SessionStore sessionStore = this.tokenManager;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tokenManager");
            throw null;
        }
        return sessionStore;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Draws behind the system bars, whose scrims follow the light or dark mode.
        EdgeToEdge.enable(this);
        // syncManager is used here only for its context, which gives the WorkManager instance.
        if (syncManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syncManager");
            throw null;
        }
        // Sync runs only while a network connection is available.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // The sync repeats every 30 minutes. A retried run backs off exponentially from 5 minutes.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SyncWorker.class, 30L, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.MINUTES).build();
        // Uses a unique name with KEEP, so each re-creation of the activity leaves an already
        // scheduled sync and its timing in place instead of enqueuing a duplicate.
        WorkManager.getInstance(syncManager.context)
                .enqueueUniquePeriodicWork("klan_periodic_sync", ExistingPeriodicWorkPolicy.KEEP, request);
        MainContentLambda mainContentLambda = new MainContentLambda(this, 1);
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(134241645, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // The changed flags from the caller are not forwarded, and 0 is passed
                    // instead.
                    mainContentLambda.renderContent(composer, 0);
                    return Unit.INSTANCE;
                });
        // Passing null sets the content with no parent composition.
        ComponentActivityKt.setContent(this, null, (Function2) content);
    }
}
