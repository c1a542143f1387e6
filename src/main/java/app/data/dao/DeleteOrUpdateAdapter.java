/*
 * Gives Room the SQL and argument binding for deleting or updating single rows, with one class
 * serving five tables. The int kind fixed at construction picks the statement in createQuery and
 * the matching field order in bind, so the two switches must stay in step. Kinds 0, 2 and the
 * default delete by a numeric id. Kinds 1 and 3 rewrite every column of a row keyed by a string
 * id. Room's base adapter runs the createQuery statement and calls bind for each entity it is
 * given.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.galmelio.fitness.data.local.entity.BodyMetricEntity;
import com.galmelio.fitness.data.local.entity.BuddyPactEntity;
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity;
import com.galmelio.fitness.data.local.entity.UserEntity;
import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Kind mapping: 0 is body_metrics delete, 1 is buddy_pacts update, 2 is personal_records
     * delete, 3 is users update, and any other value is workout_templates delete.
     */
    public final int kind;
    public final Object owner;

    public DeleteOrUpdateAdapter( Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final  String createQuery() {
        int i = this.kind;
        switch (i) {
            case 0:
                return "DELETE FROM `body_metrics` WHERE `id` = ?";
            case 1:
                // With UPDATE OR ABORT, a constraint conflict aborts the statement instead of
                // replacing rows. The id appears both in SET and in WHERE, so bind fills it twice.
                return "UPDATE OR ABORT `buddy_pacts` SET `id` = ?,`userId1` = ?,`userName1` = ?,`userId2` = ?,`userName2` = ?,`goalDescription` = ?,`goalType` = ?,`goalValue` = ?,`startDate` = ?,`endDate` = ?,`user1Progress` = ?,`user2Progress` = ?,`isActive` = ?,`createdAt` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `personal_records` WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `users` SET `id` = ?,`displayName` = ?,`avatarUrl` = ?,`bio` = ?,`level` = ?,`totalXp` = ?,`currentStreakDays` = ?,`longestStreakDays` = ?,`isCurrentUser` = ?,`joinedAt` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `workout_templates` WHERE `id` = ?";
        }
    }

    @Override
    public final  void bind(SupportSQLiteStatement statement,  Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Delete statements bind only the key, so the other fields of the entity play no
                // part.
                statement.bindLong(1, ((BodyMetricEntity) obj).id);
                return;
            case 1:
                BuddyPactEntity buddyPactEntity = (BuddyPactEntity) obj;
                statement.bindString(1, buddyPactEntity.id);
                statement.bindString(2, buddyPactEntity.userId1);
                statement.bindString(3, buddyPactEntity.userName1);
                statement.bindString(4, buddyPactEntity.userId2);
                statement.bindString(5, buddyPactEntity.userName2);
                statement.bindString(6, buddyPactEntity.goalDescription);
                statement.bindString(7, buddyPactEntity.goalType);
                statement.bindDouble(8, buddyPactEntity.goalValue);
                statement.bindLong(9, buddyPactEntity.startDate);
                statement.bindLong(10, buddyPactEntity.endDate);
                statement.bindDouble(11, buddyPactEntity.user1Progress);
                statement.bindDouble(12, buddyPactEntity.user2Progress);
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                statement.bindLong(13, (long) (buddyPactEntity.isActive ? 1 : 0));
                statement.bindLong(14, buddyPactEntity.createdAt);
                // Position 15 is the WHERE id placeholder and gets the same id as position 1, so a
                // row's id is rewritten with its own value.
                statement.bindString(15, buddyPactEntity.id);
                return;
            case 2:
                statement.bindLong(1, ((PersonalRecordEntity) obj).id);
                return;
            case 3:
                UserEntity userEntity = (UserEntity) obj;
                statement.bindString(1, userEntity.id);
                statement.bindString(2, userEntity.displayName);
                statement.bindString(3, userEntity.avatarUrl);
                statement.bindString(4, userEntity.bio);
                statement.bindLong(5, userEntity.level);
                statement.bindLong(6, userEntity.totalXp);
                statement.bindLong(7, userEntity.currentStreakDays);
                statement.bindLong(8, userEntity.longestStreakDays);
                statement.bindLong(9, (long) (userEntity.isCurrentUser ? 1 : 0));
                statement.bindLong(10, userEntity.joinedAt);
                // Position 11 fills the WHERE id placeholder, which is the eleventh ? in the users
                // update.
                statement.bindString(11, userEntity.id);
                return;
            default:
                // Any kind other than 0 to 3 lands here and casts to WorkoutTemplateEntity, so
                // passing another entity type for such a kind throws ClassCastException.
                statement.bindLong(1, ((WorkoutTemplateEntity) obj).id);
                return;
        }
    }
}
