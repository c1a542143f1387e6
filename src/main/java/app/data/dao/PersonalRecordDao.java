package app.data.dao;

import androidx.room.RoomDatabase;

public final class PersonalRecordDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter personalRecordInsertAdapter;

    public PersonalRecordDao(RoomDatabase database) {
        this.database = database;
        // Each DAO shown passes a different EntityInsertAdapter kind, and this one uses 3.
        this.personalRecordInsertAdapter = new EntityInsertAdapter(this, database, 3);
        new DeleteOrUpdateAdapter(this, database, 2);
    }
}
