package app.data.dao;

import androidx.room.f0_2;

public final class EntityDao {
    public final  f0_2 database;
    public final EntityInsertAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteOrUpdateAdapter;

    public EntityDao( f0_2 database) {
        this.database = database;
        // Kind 6 selects the workout_templates insert, and kind 4 selects its delete by id.
        this.insertAdapter = new EntityInsertAdapter(this, database, 6);
        this.deleteOrUpdateAdapter = new DeleteOrUpdateAdapter(this, database, 4);
    }

}
