/*
 * Inserts social feed rows with INSERT OR REPLACE for Room, covering three tables chosen by kind:
 * 0 for social_posts, 1 for kudos and any other value for comments. createQuery gives the SQL that
 * Room compiles, and bind fills its placeholders from an entity of the matching type, so each
 * branch must list its columns in the same order as its query. A clash on a unique or primary key
 * replaces the old row instead of failing.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.galmelio.fitness.data.local.entity.CommentEntity;
import com.galmelio.fitness.data.local.entity.KudosEntity;
import com.galmelio.fitness.data.local.entity.SocialPostEntity;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SocialInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixes both the target table and the expected entity type; passing an object of another type
     * to bind throws ClassCastException.
     */
    public final int kind;

    public SocialInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        int i = this.kind;
        if (i != 0) {
            // The checks run in order, so any kind that is neither 0 nor 1, such as 2 or 7, lands
            // in the comments branch.
            if (i != 1) {
                CommentEntity comment = (CommentEntity) obj;
                statement.bindString(1, comment.id);
                statement.bindString(2, comment.postId);
                statement.bindString(3, comment.userId);
                statement.bindString(4, comment.userName);
                statement.bindString(5, comment.content);
                statement.bindLong(6, comment.timestamp);
                return;
            }
            KudosEntity kudos = (KudosEntity) obj;
            statement.bindString(1, kudos.id);
            statement.bindString(2, kudos.postId);
            statement.bindString(3, kudos.fromUserId);
            statement.bindString(4, kudos.fromUserName);
            statement.bindString(5, kudos.type);
            statement.bindLong(6, kudos.timestamp);
            return;
        }
        SocialPostEntity socialPostEntity = (SocialPostEntity) obj;
        statement.bindString(1, socialPostEntity.id);
        statement.bindString(2, socialPostEntity.userId);
        statement.bindString(3, socialPostEntity.userName);
        statement.bindString(4, socialPostEntity.userAvatarUrl);
        statement.bindString(5, socialPostEntity.type);
        statement.bindString(6, socialPostEntity.content);
        // workoutId is boxed, so a post without a workout binds SQL NULL at position 7 rather than
        // a number.
        Long l = socialPostEntity.workoutId;
        if (l == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, l.longValue());
        }
        statement.bindString(8, socialPostEntity.imageUrl);
        statement.bindString(9, socialPostEntity.routeMapUrl);
        statement.bindString(10, socialPostEntity.workoutStats);
        // kudosCount and commentCount are stored exactly as given; this insert does not count the
        // kudos or comment rows.
        statement.bindLong(11, socialPostEntity.kudosCount);
        statement.bindLong(12, socialPostEntity.commentCount);
        statement.bindLong(13, socialPostEntity.timestamp);
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        // The nested conditional reads as follows: 0 gives social_posts, 1 gives kudos and
        // anything else gives comments, matching the branches in bind.
        return i != 0 ? i != 1 ? "INSERT OR REPLACE INTO `comments` (`id`,`postId`,`userId`,`userName`,`content`,`timestamp`) VALUES (?,?,?,?,?,?)" : "INSERT OR REPLACE INTO `kudos` (`id`,`postId`,`fromUserId`,`fromUserName`,`type`,`timestamp`) VALUES (?,?,?,?,?,?)" : "INSERT OR REPLACE INTO `social_posts` (`id`,`userId`,`userName`,`userAvatarUrl`,`type`,`content`,`workoutId`,`imageUrl`,`routeMapUrl`,`workoutStats`,`kudosCount`,`commentCount`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
