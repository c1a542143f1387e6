/*
 * Writes changes to an existing challenge or challenge participant row with UPDATE OR ABORT. Kind
 * 0 targets challenges, matched by id, and any other kind targets challenge_participants, matched
 * by the pair challengeId and userId. bind fills every SET column from the entity and then binds
 * the key again for the WHERE clause, so an entity whose key has no row changes nothing. OR ABORT
 * makes a constraint violation undo this statement's changes and fail.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.galmelio.fitness.data.local.entity.ChallengeEntity;
import com.galmelio.fitness.data.local.entity.ChallengeParticipantEntity;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChallengeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public ChallengeUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        int i = this.kind;
        // Participant rows are matched on two columns, so after the four SET values the same
        // challengeId and userId are bound again at 5 and 6 for the WHERE clause.
        if (i != 0) {
            ChallengeParticipantEntity participant = (ChallengeParticipantEntity) obj;
            statement.bindString(1, participant.challengeId);
            statement.bindString(2, participant.userId);
            statement.bindDouble(3, participant.contribution);
            statement.bindLong(4, participant.joinedAt);
            statement.bindString(5, participant.challengeId);
            statement.bindString(6, participant.userId);
            return;
        }
        ChallengeEntity entity = (ChallengeEntity) obj;
        statement.bindString(1, entity.id);
        statement.bindString(2, entity.title);
        statement.bindString(3, entity.description);
        statement.bindString(4, entity.type);
        statement.bindString(5, entity.goalType);
        statement.bindDouble(6, entity.goalValue);
        statement.bindDouble(7, entity.currentValue);
        String squadId = entity.squadId;
        // A null squadId becomes SQL NULL, which clears the column on the stored challenge.
        if (squadId == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, squadId);
        }
        statement.bindLong(9, entity.startDate);
        statement.bindLong(10, entity.endDate);
        statement.bindLong(11, entity.participantCount);
        statement.bindLong(12, entity.isCompleted ? 1 : 0);
        statement.bindString(13, entity.rewardDescription);
        statement.bindLong(14, entity.createdAt);
        // Position 15 is the WHERE id, and it is the same id written at position 1, so the update
        // keeps the row's id unchanged.
        statement.bindString(15, entity.id);
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        return i != 0 ? "UPDATE OR ABORT `challenge_participants` SET `challengeId` = ?,`userId` = ?,`contribution` = ?,`joinedAt` = ? WHERE `challengeId` = ? AND `userId` = ?" : "UPDATE OR ABORT `challenges` SET `id` = ?,`title` = ?,`description` = ?,`type` = ?,`goalType` = ?,`goalValue` = ?,`currentValue` = ?,`squadId` = ?,`startDate` = ?,`endDate` = ?,`participantCount` = ?,`isCompleted` = ?,`rewardDescription` = ?,`createdAt` = ? WHERE `id` = ?";
    }
}
