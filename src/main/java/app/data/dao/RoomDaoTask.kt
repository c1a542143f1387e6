/*
 * Runs one Room DAO operation chosen by an integer variant, where owner is the DAO and arg is
 * either the query or the entity to write. call sends 0 and every value above 10 to queryList, 1
 * through 9 to execInsert, and 10 to an inline single-user lookup. queryList reads body metrics
 * for variant 0 and workout templates otherwise, while execInsert wraps each write in a
 * transaction on the owner's database. finalize releases arg as a RoomSQLiteQuery for variants 0,
 * 10 and 11, so the write variants never treat their entity as a query.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery

import com.galmelio.fitness.data.local.entity.BodyMetricEntity
import com.galmelio.fitness.data.local.entity.BuddyPactEntity
import com.galmelio.fitness.data.local.entity.ChallengeEntity
import com.galmelio.fitness.data.local.entity.ExerciseEntity
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity
import com.galmelio.fitness.data.local.entity.SocialPostEntity
import com.galmelio.fitness.data.local.entity.SquadEntity
import com.galmelio.fitness.data.local.entity.SquadMemberEntity
import com.galmelio.fitness.data.local.entity.UserEntity
import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity

import java.util.ArrayList
import java.util.concurrent.Callable

import androidx.room.util.getColumnIndexOrThrow

/**
 * The suppression covers the cast of arg to List<ExerciseEntity> in variant 3, which erasure
 * leaves unchecked. The other casts are checked at run time and throw ClassCastException if owner
 * or arg does not match the variant.
 */
@Suppress("UNCHECKED_CAST")
class RoomDaoTask(
    val owner: Any,
    val variant: Int,
    val arg: Any?
) : Callable<Any?> {

    /** Reads every row of the query into a list of entities. */
    private fun queryList(): ArrayList<Any> = when (variant) {
        // Variant 0 maps rows of five columns into BodyMetricEntity, and the cursor is closed in
        // finally even if a column lookup throws.
        0 -> {
            val cursor = (owner as BodyMetricDao).database.query(arg as RoomSQLiteQuery, null)
            try {
                val cid = getColumnIndexOrThrow(cursor, "id")
                val cweightKg = getColumnIndexOrThrow(cursor, "weightKg")
                val cheightCm = getColumnIndexOrThrow(cursor, "heightCm")
                val cbodyFatPercent = getColumnIndexOrThrow(cursor, "bodyFatPercent")
                val ctimestamp = getColumnIndexOrThrow(cursor, "timestamp")
                // The list is sized to the row count, and an empty result yields an empty list.
                val rows = ArrayList<Any>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(cid)
                    val weightKg = cursor.getFloat(cweightKg)
                    val heightCm = cursor.getFloat(cheightCm)
                    val bodyFatPercent = cursor.getFloat(cbodyFatPercent)
                    val timestamp = cursor.getLong(ctimestamp)
                    rows.add(BodyMetricEntity(id, weightKg, heightCm, bodyFatPercent, timestamp))
                }
                rows
            } finally {
                cursor.close()
            }
        }
        else -> {
            // Any non-zero variant reaching here, meaning 11 or more from call, is handled as a
            // workout-template query.
            val cursor = (owner as WorkoutTemplateDao).database.query(arg as RoomSQLiteQuery, null)
            try {
                val cid = getColumnIndexOrThrow(cursor, "id")
                val cname = getColumnIndexOrThrow(cursor, "name")
                val ctype = getColumnIndexOrThrow(cursor, "type")
                val cexercisesJson = getColumnIndexOrThrow(cursor, "exercisesJson")
                val ctimestamp = getColumnIndexOrThrow(cursor, "timestamp")
                val rows = ArrayList<Any>(cursor.getCount())
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(cid)
                    val name = cursor.getString(cname)
                    val type = cursor.getString(ctype)
                    val exercisesJson = cursor.getString(cexercisesJson)
                    val timestamp = cursor.getLong(ctimestamp)
                    // The arguments follow the entity constructor's order, with name and type
                    // before id, not the order in which the columns were read.
                    rows.add(WorkoutTemplateEntity(name, type, id, exercisesJson, timestamp))
                }
                rows
            } finally {
                cursor.close()
            }
        }
    }

    /**
     * Each branch follows the same steps: begin a transaction, write through the DAO's adapter,
     * mark success, then end in finally. If the adapter throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the write back.
     */
    private fun execInsert() {
        when (variant) {
            1 -> {
                val dao = owner as BuddyPactDao
                val db = dao.database
                db.beginTransaction()
                try {
                    dao.insertAdapter.insert(arg as BuddyPactEntity)
                    // Success is marked on dao.database, the same object as db, before
                    // endTransaction commits.
                    dao.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            2 -> {
                val dao = owner as ChallengeDao
                val db = dao.database
                db.beginTransaction()
                try {
                    dao.challengeInsertAdapter.insert(arg as ChallengeEntity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            3 -> {
                val dao = owner as ExerciseDao
                val db = dao.database
                db.beginTransaction()
                try {
                    // Variant 3 inserts a whole list inside one transaction, so either every
                    // exercise is written or none is.
                    dao.exerciseInsertAdapter.insert(arg as List<ExerciseEntity>)
                    dao.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            4 -> {
                val dao = owner as ExerciseDao
                val db = dao.database
                db.beginTransaction()
                try {
                    // Variant 4 hands a single entity to the modification adapter's handle, within
                    // the same transaction steps.
                    dao.exerciseModificationAdapter.handle(arg as ExerciseEntity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            5 -> {
                val dao = owner as PersonalRecordDao
                val db = dao.database
                db.beginTransaction()
                try {
                    dao.personalRecordInsertAdapter.insert(arg as PersonalRecordEntity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            6 -> {
                val dao = owner as SocialPostDao
                val db = dao.database
                db.beginTransaction()
                try {
                    dao.socialInsertAdapter.insert(arg as SocialPostEntity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            7 -> {
                val dao = owner as SquadDao
                val db = dao.database
                db.beginTransaction()
                try {
                    dao.squadInsertAdapter.insert(arg as SquadEntity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            8 -> {
                val dao = owner as SquadDao
                val db = dao.database
                db.beginTransaction()
                try {
                    dao.squadMemberInsertAdapter.insert(arg as SquadMemberEntity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                // The else branch inserts a UserEntity; since call routes only 1 through 9 here,
                // it is reached by variant 9.
                val dao = owner as UserDao
                val db = dao.database
                db.beginTransaction()
                try {
                    dao.userInsertAdapter.insert(arg as UserEntity)
                    dao.database.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }
    }

    /**
     * The write variants return Unit, the list variants return an ArrayList, and variant 10
     * returns a UserEntity or null.
     */
    override fun call(): Any? = when (variant) {
        0 -> queryList()
        1 -> execInsert()
        2 -> execInsert()
        3 -> execInsert()
        4 -> execInsert()
        5 -> execInsert()
        6 -> execInsert()
        7 -> execInsert()
        8 -> execInsert()
        9 -> execInsert()
        // Variant 10 reads a single user. The id column is read as a string, and isCurrentUser
        // maps any non-zero integer to true.
        10 -> {
            val dao = owner as UserDao
            val db = dao.database
            val sql = arg as RoomSQLiteQuery
            val cursor = db.query(sql, null)
            try {
                var result: UserEntity? = null
                val cid = getColumnIndexOrThrow(cursor, "id")
                val cdisplayName = getColumnIndexOrThrow(cursor, "displayName")
                val cavatarUrl = getColumnIndexOrThrow(cursor, "avatarUrl")
                val cbio = getColumnIndexOrThrow(cursor, "bio")
                val clevel = getColumnIndexOrThrow(cursor, "level")
                val ctotalXp = getColumnIndexOrThrow(cursor, "totalXp")
                val ccurrentStreakDays = getColumnIndexOrThrow(cursor, "currentStreakDays")
                val clongestStreakDays = getColumnIndexOrThrow(cursor, "longestStreakDays")
                val cisCurrentUser = getColumnIndexOrThrow(cursor, "isCurrentUser")
                val cjoinedAt = getColumnIndexOrThrow(cursor, "joinedAt")
                // Only the first row is used, so a result with no rows leaves result null.
                if (cursor.moveToFirst()) {
                    result = UserEntity(
                        cursor.getString(cid),
                        cursor.getString(cdisplayName),
                        cursor.getString(cavatarUrl),
                        cursor.getString(cbio),
                        cursor.getInt(clevel),
                        cursor.getLong(ctotalXp),
                        cursor.getInt(ccurrentStreakDays),
                        cursor.getInt(clongestStreakDays),
                        cursor.getInt(cisCurrentUser) != 0,
                        cursor.getLong(cjoinedAt)
                    )
                }
                result
            } finally { cursor.close() }
        }
        else -> queryList()
    }

    /**
     * Only the query variants hold a RoomSQLiteQuery in arg. Releasing it on collection leaves
     * call free to run more than once.
     */
    protected fun finalize() {
        when (variant) {
            11 -> (arg as RoomSQLiteQuery).release()
            0 -> (arg as RoomSQLiteQuery).release()
            10 -> (arg as RoomSQLiteQuery).release()
        }
    }
}
