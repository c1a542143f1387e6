/*
 * Sets up Room access for social posts around one database: insert adapters for posts, kudos and
 * comments, plus post delete and update adapters, with the post insert adapter kept in a field.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

public final class SocialPostDao {
    public final RoomDatabase database;
    public final SocialInsertAdapter socialInsertAdapter;

    public SocialPostDao(RoomDatabase database) {
        this.database = database;
        this.socialInsertAdapter = new SocialInsertAdapter(database, 0);
        new SocialInsertAdapter(database, 1);
        new SocialInsertAdapter(database, 2);
        new SocialPostModificationAdapter(database, 0);
        new SocialPostModificationAdapter(database, 1);
    }
}
