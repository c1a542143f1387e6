/*
 * Keeps a process-wide record of service bindings, so a ServiceConnection can be bound and later
 * unbound without failing on repeat calls. bind checks the target package, records the connection
 * in the shared map, and removes the entry again if bindService fails. unbind looks the connection
 * up in that map, unbinds the stored connection and drops the entry. Connections that are Settings
 * instances skip the map on both sides.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import app.compose.utils.UiHelpersKt;
import app.database.DatabaseProvider;

import service.Settings;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance = null;
    /**
     * Maps each tracked connection to itself. An entry means a bind was attempted and has not yet
     * been undone.
     */
    public ConcurrentHashMap bindings;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside the lock keeps two threads from each creating a tracker.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    ConnectionTracker tracker = new ConnectionTracker();
                    tracker.bindings = new ConcurrentHashMap();
                    instance = tracker;
                }
            }
        }
        ConnectionTracker current = instance;
        UiHelpersKt.checkNotNull(current);
        return current;
    }

    /**
     * Platform unbind errors are swallowed, so unbinding twice, or unbinding a connection that was
     * never bound, does not throw.
     */
    public void unbind(Context context, ServiceConnection connection) {
        if (!(connection instanceof Settings) && this.bindings.containsKey(connection)) {
            try {
                ServiceConnection currentConnection = (ServiceConnection) this.bindings.get(connection);
                try {
                    context.unbindService(currentConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    RuntimeException tmp = (RuntimeException) e;
                }
            } finally {
                // Removal sits in finally, so the entry is dropped even when unbindService throws
                // something not caught above.
                this.bindings.remove(connection);
            }
            return;
        }
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    public boolean bind(Context context, String caller, Intent intent, ServiceConnection connection, int flags) {
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            // Result is not used; every package goes through the stopped check.
            "com.google.android.gms".equals(packageName);
            try {
                // If the target package's application flags have this bit set, which the log names
                // as stopped, bind returns false without binding. A package that cannot be found
                // goes on to bind as usual.
                if ((DatabaseProvider.getDatabase(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        boolean isNeverUnbind = connection instanceof Settings;
        if (!isNeverUnbind) {
            // putIfAbsent stores the connection only when it is not already tracked. An existing
            // entry that is a different but equal object is only logged as a duplicate.
            ServiceConnection currentConnection = (ServiceConnection) this.bindings.putIfAbsent(connection, connection);
            if (!(currentConnection == null || connection == currentConnection)) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, caller, intent.getAction()));
            }
        }
        boolean isIsenough = false;
        try {
            isIsenough = context.bindService(intent, connection, flags);
            return isIsenough;
        } finally {
            // After a failed bind, the entry is removed only if it still maps to this connection.
            // This leaves no record for unbind to act on.
            if (!isIsenough && !isNeverUnbind) {
                this.bindings.remove(connection, connection);
            }
        }
    }
}
