package app.data.dao;

import androidx.room.RoomDatabase;

public final class DatabaseAdapters {
    public final  RoomDatabase database;

    public DatabaseAdapters( RoomDatabase database) {
        // Kind 0 selects the body_metrics insert-or-replace and its delete by id.
        this.database = database;
        new EntityInsertAdapter(this, database, 0);
        new DeleteOrUpdateAdapter(this, database, 0);
    }

}
