/*
 * Holds the Room database and an insert adapter built with kind 1, which selects the buddy_pacts
 * insert; an update adapter of the same kind is also built.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

public final class BuddyPactDao {
    public final  RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public BuddyPactDao( RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 1);
        new DeleteOrUpdateAdapter(this, database, 1);
    }

}
