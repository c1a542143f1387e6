package com.galmelio.fitness;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.i0_2;
import androidx.activity.j0_2;
import androidx.activity.q_2;
import androidx.activity.t_2;
import androidx.activity.u_2;
import androidx.compose.ui.platform.g1_2;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import analytics.AnalyticsTracker;

import app.compose.ContentLayout;
import app.compose.utils.ComposableLambdas;
import app.compose.utils.ComposeUtilsKt;
import app.compose.utils.LifecycleOwnerSupport;
import app.compose.utils.ScopeSupport;
import app.compose.utils.StoreOwnerSupport;
import app.di.MainActivityBase;
import app.di.MainContentLambda;
import app.remote.KlanApi;
import app.remote.SessionStore;
import app.sync.DeviceTokenRegistrar;
import app.sync.SyncManager;

import com.galmelio.fitness.data.sync.SyncWorker;

import composition.ComposableBlock;

import dagger.hilt.android.AndroidEntryPoint;

import functions.UnaryFunction;

import java.util.concurrent.TimeUnit;

@AndroidEntryPoint
public final class MainActivity extends MainActivityBase {
    public static final int INITIAL_FLAGS;
    public AnalyticsTracker analyticsTracker;
    public KlanApi sessionManager;
    public SyncManager syncManager;
    public SessionStore tokenManager;
    public DeviceTokenRegistrar themeStore;

    static {
        INITIAL_FLAGS = 0;
    }

    /**
     * Throws through throwUninitialized until tokenManager has been injected.
     */
    public final SessionStore getTokenManager() {
        SessionStore sessionStore = this.tokenManager;
        if (sessionStore == null) {
            ComposeUtilsKt.throwUninitialized("tokenManager");
            throw null;
        }
        return sessionStore;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int defaultLightScrim = q_2.a;
        int defaultStyleColor = j0_2.c;
        UnaryFunction isDarkMode = i0_2.m;
        j0_2 statusBarStyle = new j0_2(0, 0, isDarkMode);
        int lightScrim = q_2.a;
        int darkScrim = q_2.b;
        j0_2 navigationBarStyle = new j0_2(lightScrim, darkScrim, isDarkMode);
        View decorView = getWindow().getDecorView();
        ComposeUtilsKt.checkNotNullExpressionValue(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        ComposeUtilsKt.checkNotNullExpressionValue(resources, "view.resources");
        // isDarkMode is evaluated against the decor view's resources once for each bar.
        boolean statusDarkMode = (Boolean) isDarkMode.invoke(resources);
        Resources navigationResources = decorView.getResources();
        ComposeUtilsKt.checkNotNullExpressionValue(navigationResources, "view.resources");
        boolean navigationDarkMode = (Boolean) isDarkMode.invoke(navigationResources);
        u_2 edgeToEdge;
        // The edge-to-edge implementation is chosen by API level: one for 29 and above, another
        // below.
        if (Build.VERSION.SDK_INT >= 29) {
            edgeToEdge = new t_2();
        } else {
            edgeToEdge = new androidx.activity.r_2();
        }
        Window window = getWindow();
        ComposeUtilsKt.checkNotNullExpressionValue(window, "window");
        edgeToEdge.a(statusBarStyle, navigationBarStyle, window, decorView, statusDarkMode, navigationDarkMode);
        SyncManager syncManager2 = this.syncManager;
        // Here syncManager is used only for its context, to reach WorkManager.
        if (syncManager2 == null) {
            ComposeUtilsKt.throwUninitialized("syncManager");
            throw null;
        }
        // Sync runs every 30 minutes and only on a connected network. Retries back off
        // exponentially from 5 minutes, e.g. 5, 10, 20. KEEP leaves an already enqueued schedule
        // untouched, so recreating the activity does not restart the period.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Class workerClass = SyncWorker.class;
        TimeUnit unit = TimeUnit.MINUTES;
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(workerClass, 30L, unit).setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, unit).build();
        WorkManager.getInstance(syncManager2.context)
                .enqueueUniquePeriodicWork("klan_periodic_sync", ExistingPeriodicWorkPolicy.KEEP, request);
        MainContentLambda mainContentLambda = new MainContentLambda(this, 1);
        ComposableBlock content = ComposableLambdas.create(134241645, mainContentLambda, true);
        ViewGroup.LayoutParams defaultLayoutParams = ContentLayout.defaultLayoutParams;
        // If the content frame's first child is already a g1_2, only its content is replaced and
        // no second view is added.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        g1_2 existingView;
        if (childAt instanceof g1_2) {
            existingView = (g1_2) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            g1_2 composeView = new g1_2(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            // Owners are set on the decor view before setContentView attaches composeView, so they
            // are present when it attaches.
            View rootView = getWindow().getDecorView();
            // Attach this activity as owner where the decor view has none yet.
            if (LifecycleOwnerSupport.getOwner(rootView) == null) {
                LifecycleOwnerSupport.setOwner(rootView, this);
            }
            if (StoreOwnerSupport.getOwner(rootView) == null) {
                StoreOwnerSupport.setOwner(rootView, this);
            }
            if (ScopeSupport.getRegistryOwner(rootView) == null) {
                ScopeSupport.setRegistryOwner(rootView, this);
            }
            setContentView(composeView, ContentLayout.defaultLayoutParams);
        }
    }
}
