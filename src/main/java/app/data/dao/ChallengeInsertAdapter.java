/*
 * Turns a challenge or a challenge participant into an INSERT OR REPLACE row for Room. The kind
 * value picks the table once, at construction: 0 means challenges, and any other value means
 * challenge_participants. createQuery supplies the SQL that Room compiles, and bind fills that
 * statement's placeholders from the object passed in, so the two methods must agree on column
 * order. Because of OR REPLACE, a row that clashes on a unique or primary key is replaced instead
 * of causing a failure.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.galmelio.fitness.data.local.entity.ChallengeEntity;
import com.galmelio.fitness.data.local.entity.ChallengeParticipantEntity;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChallengeInsertAdapter extends EntityInsertionAdapter {
    /**
     * Selects the table and the binding layout: 0 is challenges, and every other value is
     * challenge_participants.
     */
    public final int kind;

    public ChallengeInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        int i = this.kind;
        // A non-zero kind expects a ChallengeParticipantEntity, so passing a ChallengeEntity here
        // throws ClassCastException.
        if (i != 0) {
            ChallengeParticipantEntity participant = (ChallengeParticipantEntity) obj;
            statement.bindString(1, participant.challengeId);
            statement.bindString(2, participant.userId);
            statement.bindDouble(3, participant.contribution);
            statement.bindLong(4, participant.joinedAt);
            return;
        }
        ChallengeEntity challengeEntity = (ChallengeEntity) obj;
        statement.bindString(1, challengeEntity.id);
        statement.bindString(2, challengeEntity.title);
        statement.bindString(3, challengeEntity.description);
        statement.bindString(4, challengeEntity.type);
        statement.bindString(5, challengeEntity.goalType);
        statement.bindDouble(6, challengeEntity.goalValue);
        statement.bindDouble(7, challengeEntity.currentValue);
        String squadId = challengeEntity.squadId;
        // squadId is the only value checked for null here, so a challenge with no squad is stored
        // as SQL NULL at position 8.
        if (squadId == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, squadId);
        }
        statement.bindLong(9, challengeEntity.startDate);
        statement.bindLong(10, challengeEntity.endDate);
        statement.bindLong(11, challengeEntity.participantCount);
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(12, challengeEntity.isCompleted ? 1 : 0);
        statement.bindString(13, challengeEntity.rewardDescription);
        statement.bindLong(14, challengeEntity.createdAt);
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        // The placeholder order matches the bind indices above; for challenges, position 8 is
        // squadId and position 14 is createdAt.
        return i != 0 ? "INSERT OR REPLACE INTO `challenge_participants` (`challengeId`,`userId`,`contribution`,`joinedAt`) VALUES (?,?,?,?)" : "INSERT OR REPLACE INTO `challenges` (`id`,`title`,`description`,`type`,`goalType`,`goalValue`,`currentValue`,`squadId`,`startDate`,`endDate`,`participantCount`,`isCompleted`,`rewardDescription`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
