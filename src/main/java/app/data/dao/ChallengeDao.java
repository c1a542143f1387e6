/*
 * Builds the challenge data access object around one Room database, creating insert and update
 * adapters for challenges and challenge participants and keeping the challenge insert adapter in a
 * field.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

public final class ChallengeDao {
    public final RoomDatabase database;
    public final ChallengeInsertAdapter challengeInsertAdapter;

    public ChallengeDao(RoomDatabase database) {
        this.database = database;
        this.challengeInsertAdapter = new ChallengeInsertAdapter(database, 0);
        new ChallengeInsertAdapter(database, 1);
        new ChallengeUpdateAdapter(database, 0);
        new ChallengeUpdateAdapter(database, 1);
    }
}
