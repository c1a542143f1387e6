package app.data.dao;

import androidx.room.f0_2;

public final class DatabaseAdapters {
    public final  f0_2 database;

    public DatabaseAdapters( f0_2 database) {
        // Kind 0 selects the body_metrics insert-or-replace and its delete by id.
        this.database = database;
        new EntityInsertAdapter(this, database, 0);
        new DeleteOrUpdateAdapter(this, database, 0);
    }

}
