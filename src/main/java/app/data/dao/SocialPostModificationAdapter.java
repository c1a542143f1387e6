/*
 * Deletes or updates social_posts rows by id for Room. Kind 0 gives a DELETE that binds only the
 * id; any other kind gives UPDATE OR ABORT over all thirteen columns, with the id bound again for
 * the WHERE clause. bind casts the object and forwards it to bindEntity, which repeats the kind
 * test, so createQuery and bindEntity together decide how many placeholders exist.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.galmelio.fitness.data.local.entity.SocialPostEntity;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SocialPostModificationAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public SocialPostModificationAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    /**
     * For an update, positions 1 to 13 match the SET list and position 14 is the WHERE id; if no
     * row has that id, nothing changes and SQLite raises no error.
     */
    public final void bindEntity(SupportSQLiteStatement statement, SocialPostEntity socialPostEntity) {
        if (this.kind != 0) {
            statement.bindString(1, socialPostEntity.id);
            statement.bindString(2, socialPostEntity.userId);
            statement.bindString(3, socialPostEntity.userName);
            statement.bindString(4, socialPostEntity.userAvatarUrl);
            statement.bindString(5, socialPostEntity.type);
            statement.bindString(6, socialPostEntity.content);
            // A missing workoutId becomes SQL NULL, so updating a post can detach it from its
            // workout.
            Long l = socialPostEntity.workoutId;
            if (l == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, l.longValue());
            }
            statement.bindString(8, socialPostEntity.imageUrl);
            statement.bindString(9, socialPostEntity.routeMapUrl);
            statement.bindString(10, socialPostEntity.workoutStats);
            statement.bindLong(11, socialPostEntity.kudosCount);
            statement.bindLong(12, socialPostEntity.commentCount);
            statement.bindLong(13, socialPostEntity.timestamp);
            statement.bindString(14, socialPostEntity.id);
            return;
        }
        statement.bindString(1, socialPostEntity.id);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SocialPostEntity socialPostEntity = (SocialPostEntity) obj;
        // Both cases call bindEntity, and the delete-or-update layout is picked inside it.
        switch (this.kind) {
            case 0:
                bindEntity(statement, socialPostEntity);
                break;
            default:
                bindEntity(statement, socialPostEntity);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `social_posts` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `social_posts` SET `id` = ?,`userId` = ?,`userName` = ?,`userAvatarUrl` = ?,`type` = ?,`content` = ?,`workoutId` = ?,`imageUrl` = ?,`routeMapUrl` = ?,`workoutStats` = ?,`kudosCount` = ?,`commentCount` = ?,`timestamp` = ? WHERE `id` = ?";
        }
    }
}
