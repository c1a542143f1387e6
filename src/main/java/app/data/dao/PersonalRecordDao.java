/*
 * Reads and writes personal records through Room. observeBestRecord returns a Flow that re-runs a
 * one-row query whenever the personal_records table changes, and insert runs a RoomDaoTask inside
 * a transaction, suspending until it is done. The constructor creates an insert adapter, kept in a
 * field, and a delete-or-update adapter from the same database.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.galmelio.fitness.data.local.entity.PersonalRecordEntity;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class PersonalRecordDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter personalRecordInsertAdapter;

    public PersonalRecordDao(RoomDatabase database) {
        this.database = database;
        this.personalRecordInsertAdapter = new EntityInsertAdapter(this, database, 3);
        new DeleteOrUpdateAdapter(this, database, 2);
    }

    /** The heaviest record for the exercise, or null while it has none. */
    public Flow<PersonalRecordEntity> observeBestRecord(String exerciseName) {
        // Sorting by weightKg in descending order and keeping the first row gives the maximum;
        // with weights 80, 100 and 100, one of the two 100 rows comes back, and the query does not
        // fix which one.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM personal_records WHERE exerciseName = ? ORDER BY weightKg DESC LIMIT 1", 1);
        query.bindString(1, exerciseName);
        Callable callable = new PersonalRecordCallable(this, query, 1);
        // false means the query runs without a wrapping transaction, and the table list tells Room
        // which writes should trigger a new emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"personal_records"}, callable);
    }

    public Object insert(PersonalRecordEntity record, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new RoomDaoTask(this, 5, record), continuation);
    }
}
