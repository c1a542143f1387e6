/*
 * Inserts squads or squad members with INSERT OR REPLACE for Room. Kind 0 expects a SquadEntity
 * and writes to squads; any other value expects a SquadMemberEntity and writes to squad_members.
 * createQuery supplies the SQL that Room compiles and bind fills its placeholders, so the two must
 * keep the same column order. A row that clashes on a unique or primary key replaces the existing
 * one.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.galmelio.fitness.data.local.entity.SquadEntity;
import com.galmelio.fitness.data.local.entity.SquadMemberEntity;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SquadInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public SquadInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Member rows carry only four values, and role is written as the given string with no
        // check here.
        if (this.kind != 0) {
            SquadMemberEntity squadMemberEntity = (SquadMemberEntity) obj;
            statement.bindString(1, squadMemberEntity.squadId);
            statement.bindString(2, squadMemberEntity.userId);
            statement.bindString(3, squadMemberEntity.role);
            statement.bindLong(4, squadMemberEntity.joinedAt);
            return;
        }
        SquadEntity squadEntity = (SquadEntity) obj;
        statement.bindString(1, squadEntity.id);
        statement.bindString(2, squadEntity.name);
        statement.bindString(3, squadEntity.description);
        statement.bindString(4, squadEntity.avatarUrl);
        statement.bindLong(5, squadEntity.memberCount);
        statement.bindString(6, squadEntity.createdBy);
        // isPublic is stored as 1 or 0 because SQLite has no boolean type.
        statement.bindLong(7, squadEntity.isPublic ? 1 : 0);
        statement.bindLong(8, squadEntity.groupStreakDays);
        statement.bindDouble(9, squadEntity.totalDistanceKm);
        statement.bindLong(10, squadEntity.totalWorkouts);
        statement.bindLong(11, squadEntity.createdAt);
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        // The squads query has eleven placeholders, matching positions 1 to 11 in bind.
        return i != 0 ? "INSERT OR REPLACE INTO `squad_members` (`squadId`,`userId`,`role`,`joinedAt`) VALUES (?,?,?,?)" : "INSERT OR REPLACE INTO `squads` (`id`,`name`,`description`,`avatarUrl`,`memberCount`,`createdBy`,`isPublic`,`groupStreakDays`,`totalDistanceKm`,`totalWorkouts`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
