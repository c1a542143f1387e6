/*
 * Sets up Room access for users around one database, keeping an insert adapter built with kind 4
 * and creating a delete-or-update adapter with kind 3.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

public final class UserDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter userInsertAdapter;

    public UserDao(RoomDatabase database) {
        this.database = database;
        this.userInsertAdapter = new EntityInsertAdapter(this, database, 4);
        new DeleteOrUpdateAdapter(this, database, 3);
    }
}
