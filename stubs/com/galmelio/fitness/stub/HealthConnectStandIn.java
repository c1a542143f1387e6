package com.galmelio.fitness.stub;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;
import androidx.health.connect.client.aggregate.AggregateMetric;
import androidx.health.connect.client.aggregate.AggregationResult;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.request.AggregateGroupByDurationRequest;
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest;
import androidx.health.connect.client.request.AggregateRequest;
import androidx.health.connect.client.request.ChangesTokenRequest;
import androidx.health.connect.client.request.ReadRecordsRequest;
import androidx.health.connect.client.response.InsertRecordsResponse;
import androidx.health.connect.client.response.ReadRecordResponse;
import androidx.health.connect.client.response.ReadRecordsResponse;
import androidx.health.connect.client.time.TimeRangeFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

/**
 * Stand-in for Health Connect, the device's health-record service, which is not rebuilt here: under Robolectric
 * the client finds no "healthconnect" system service. Two Robolectric shadows (wired for every test in
 * src/test/resources/robolectric.properties) let the app's own Health Connect code run against it:
 * {@link Clients} reports the provider installed and hands out one in-memory client per application, and
 * {@link Permissions} answers PermissionController's request contract as the permission screen would, with the
 * user allowing what is asked.
 * A run grants permissions with {@link #grant} and inserts step records through the client's insertRecords;
 * aggregate sums StepsRecord.COUNT_TOTAL over the records inside the asked range. A new application (each test)
 * starts with no permissions and no records.
 */
public final class HealthConnectStandIn implements HealthConnectClient, PermissionController {
    private static final Map<Context, HealthConnectStandIn> byApp = new WeakHashMap<>();

    private final Set<String> granted = new LinkedHashSet<>();
    private final List<StepsRecord> steps = new ArrayList<>();

    /** The stand-in that the application of this context sees. */
    public static synchronized HealthConnectStandIn of(Context context) {
        return byApp.computeIfAbsent(context.getApplicationContext(), c -> new HealthConnectStandIn());
    }

    public synchronized void grant(String... permissions) { granted.addAll(List.of(permissions)); }

    private synchronized Set<String> granted() { return Set.copyOf(granted); }

    // ---------------------------------------------------------------- the client's calls

    @Override public PermissionController getPermissionController() { return this; }

    @Override public synchronized Object getGrantedPermissions(Continuation<? super Set<String>> c) { return granted(); }

    @Override public synchronized Object revokeAllPermissions(Continuation<? super Unit> c) { granted.clear(); return Unit.INSTANCE; }

    @Override
    public synchronized Object insertRecords(List<? extends Record> records, Continuation<? super InsertRecordsResponse> c) {
        List<String> ids = new ArrayList<>();
        for (Record r : records) {
            if (!(r instanceof StepsRecord s)) throw new UnsupportedOperationException("the stand-in keeps steps records only");
            steps.add(s);
            ids.add(UUID.randomUUID().toString());
        }
        return new InsertRecordsResponse(ids);
    }

    @Override
    public synchronized Object aggregate(AggregateRequest request, Continuation<? super AggregationResult> c) {
        TimeRangeFilter range = request.getTimeRangeFilter$connect_client_release();
        Map<String, Long> longs = new HashMap<>();
        for (AggregateMetric<?> metric : request.getMetrics$connect_client_release()) {
            if (metric != StepsRecord.COUNT_TOTAL) throw new UnsupportedOperationException("the stand-in sums steps only");
            for (StepsRecord s : steps) {
                boolean inside = (range.getStartTime() == null || !s.getStartTime().isBefore(range.getStartTime()))
                        && (range.getEndTime() == null || !s.getEndTime().isAfter(range.getEndTime()));
                if (inside) longs.merge(metric.getMetricKey(), s.getCount(), Long::sum);   // no records: no value
            }
        }
        return new AggregationResult(longs, Map.of(), Set.of());
    }

    private static UnsupportedOperationException notHere() { return new UnsupportedOperationException("not in the Health Connect stand-in"); }

    @Override public Object updateRecords(List<? extends Record> r, Continuation<? super Unit> c) { throw notHere(); }
    @Override public Object deleteRecords(KClass<? extends Record> t, List<String> ids, List<String> clientIds, Continuation<? super Unit> c) { throw notHere(); }
    @Override public Object deleteRecords(KClass<? extends Record> t, TimeRangeFilter f, Continuation<? super Unit> c) { throw notHere(); }
    @Override public <T extends Record> Object readRecord(KClass<T> t, String id, Continuation<? super ReadRecordResponse<T>> c) { throw notHere(); }
    @Override public <T extends Record> Object readRecords(ReadRecordsRequest<T> r, Continuation<? super ReadRecordsResponse<T>> c) { throw notHere(); }
    @Override public Object aggregateGroupByDuration(AggregateGroupByDurationRequest r, Continuation c) { throw notHere(); }
    @Override public Object aggregateGroupByPeriod(AggregateGroupByPeriodRequest r, Continuation c) { throw notHere(); }
    @Override public Object getChangesToken(ChangesTokenRequest r, Continuation<? super String> c) { throw notHere(); }
    @Override public Object getChanges(String token, Continuation c) { throw notHere(); }

    // ---------------------------------------------------------------- the shadows

    /** HealthConnectClient.getSdkStatus / getOrCreate: the provider is installed; the client is the stand-in. */
    @Implements(className = "androidx.health.connect.client.HealthConnectClient$Companion", isInAndroidSdk = false)
    public static class Clients {
        @Implementation
        protected int getSdkStatus(Context context, String providerPackageName) { return HealthConnectClient.SDK_AVAILABLE; }

        @Implementation
        protected HealthConnectClient getOrCreate(Context context, String providerPackageName) { return of(context); }
    }

    /** PermissionController.createRequestPermissionResultContract: the permission screen, answered at once. */
    @Implements(className = "androidx.health.connect.client.PermissionController$Companion", isInAndroidSdk = false)
    public static class Permissions {
        @Implementation
        protected ActivityResultContract<Set<String>, Set<String>> createRequestPermissionResultContract(String providerPackageName) {
            return new ActivityResultContract<>() {
                @Override
                public Intent createIntent(Context context, Set<String> asked) {
                    return new Intent("androidx.health.ACTION_REQUEST_PERMISSIONS").setPackage(providerPackageName);
                }

                @Override
                public Set<String> parseResult(int resultCode, Intent intent) { return Set.of(); }

                /** The user's answer: what is asked is granted. */
                @Override
                public SynchronousResult<Set<String>> getSynchronousResult(Context context, Set<String> asked) {
                    HealthConnectStandIn hc = of(context);
                    synchronized (hc) {
                        hc.granted.addAll(asked);
                        return new SynchronousResult<>(Set.copyOf(asked));
                    }
                }
            };
        }
    }
}
