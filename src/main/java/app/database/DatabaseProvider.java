package app.database;

import android.content.Context;

import app.data.AppDatabase;

/**
 * Provides a single instance of the AppDatabase to ensure all parts of the app
 * use the same database instance.
 */
public final class DatabaseProvider {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();
    public AppDatabase database = null;
    
    /**
     * Get or create the singleton database instance.
     * @param context Android context
     * @return AppDatabase instance
     */
    public static AppDatabase getDatabase(Context context) {
        // Every caller locks INSTANCE, so only the first call creates the database.
        synchronized (INSTANCE) {
            if (INSTANCE.database == null) {
                // Prefer the application context when one is available
                Context appContext = context.getApplicationContext() != null ? 
                        context.getApplicationContext() : context;
                INSTANCE.database = new AppDatabase(appContext, 3);
            }
            // Later calls return that first instance and ignore the context they pass.
            return INSTANCE.database;
        }
    }
}
