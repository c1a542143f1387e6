/*
 * Deletes squad members or updates squads for Room, with kind choosing which. The two kinds touch
 * different tables: kind 0 deletes from squad_members, matched on squadId and userId, and any
 * other kind runs UPDATE OR ABORT on squads, matched by id. bind and createQuery test kind the
 * same way, so the entity passed in must follow that mapping or the cast fails.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.galmelio.fitness.data.local.entity.SquadEntity;
import com.galmelio.fitness.data.local.entity.SquadMemberEntity;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SquadModificationAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public SquadModificationAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // A non-zero kind updates a squad: positions 1 to 11 fill the SET list and position 12
        // repeats the id for the WHERE clause.
        if (this.kind != 0) {
            SquadEntity squadEntity = (SquadEntity) obj;
            statement.bindString(1, squadEntity.id);
            statement.bindString(2, squadEntity.name);
            statement.bindString(3, squadEntity.description);
            statement.bindString(4, squadEntity.avatarUrl);
            statement.bindLong(5, squadEntity.memberCount);
            statement.bindString(6, squadEntity.createdBy);
            statement.bindLong(7, squadEntity.isPublic ? 1 : 0);
            statement.bindLong(8, squadEntity.groupStreakDays);
            statement.bindDouble(9, squadEntity.totalDistanceKm);
            statement.bindLong(10, squadEntity.totalWorkouts);
            statement.bindLong(11, squadEntity.createdAt);
            statement.bindString(12, squadEntity.id);
            return;
        }
        // Kind 0 removes one membership, and both key columns are bound because squad_members rows
        // are matched on the pair.
        SquadMemberEntity squadMemberEntity = (SquadMemberEntity) obj;
        statement.bindString(1, squadMemberEntity.squadId);
        statement.bindString(2, squadMemberEntity.userId);
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        return i != 0 ? "UPDATE OR ABORT `squads` SET `id` = ?,`name` = ?,`description` = ?,`avatarUrl` = ?,`memberCount` = ?,`createdBy` = ?,`isPublic` = ?,`groupStreakDays` = ?,`totalDistanceKm` = ?,`totalWorkouts` = ?,`createdAt` = ? WHERE `id` = ?" : "DELETE FROM `squad_members` WHERE `squadId` = ? AND `userId` = ?";
    }
}
