/*
 * Holds the Room database handle that body-metric queries run against, and sets up that table's
 * write adapters when it is built.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

public final class BodyMetricDao {
    public final  RoomDatabase database;

    public BodyMetricDao( RoomDatabase database) {
        // Kind 0 selects the body_metrics insert-or-replace and its delete by id.
        this.database = database;
        new EntityInsertAdapter(this, database, 0);
        new DeleteOrUpdateAdapter(this, database, 0);
    }

}
