/*
 * Sets up Room access for squads and their members around one database: insert adapters for both
 * tables kept in fields, plus a member delete adapter and a squad update adapter.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

public final class SquadDao {
    public final RoomDatabase database;
    public final SquadInsertAdapter squadInsertAdapter;
    public final SquadInsertAdapter squadMemberInsertAdapter;

    public SquadDao(RoomDatabase database) {
        this.database = database;
        this.squadInsertAdapter = new SquadInsertAdapter(database, 0);
        this.squadMemberInsertAdapter = new SquadInsertAdapter(database, 1);
        new SquadModificationAdapter(database, 0);
        new SquadModificationAdapter(database, 1);
    }
}
