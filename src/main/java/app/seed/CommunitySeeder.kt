/*
 * The existence check and every insert run inside one Room transaction on the user DAO's database,
 * so they commit together, or roll back together if one throws. Users are inserted first, then the
 * squad, its members, the challenge, the post and the pact, which refer to those user and squad
 * ids by string. Every lookup and insert goes through RoomDaoTask, built from a DAO, an int and a
 * query or row.
 */
package app.seed

import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.auth.repository.DaoBundle
import app.data.dao.RoomDaoTask
import com.galmelio.fitness.data.local.entity.BuddyPactEntity
import com.galmelio.fitness.data.local.entity.ChallengeEntity
import com.galmelio.fitness.data.local.entity.SocialPostEntity
import com.galmelio.fitness.data.local.entity.SquadEntity
import com.galmelio.fitness.data.local.entity.SquadMemberEntity
import com.galmelio.fitness.data.local.entity.UserEntity

/**
 * Fills the local community tables on the first launch: the user and two members, a squad with its
 * members, a challenge, a post and a buddy pact. Once the user row exists it writes nothing.
 */
class CommunitySeeder(private val daos: DaoBundle) {

    suspend fun seed() {
        daos.userDao.database.withTransaction {
            // One placeholder, bound to CURRENT_USER_ID at index 1.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id = ?", 1)
            query.bindString(1, CURRENT_USER_ID)
            if (RoomDaoTask(daos.userDao, 10, query).call() != null) return@withTransaction
            // A single time reading serves all rows, so the challenge, the post and the pact share
            // the same instant.
            val now = System.currentTimeMillis()
            // Seven days in milliseconds: 7 × 24 × 60 × 60 = 604,800 as Int, then × 1000L gives
            // 604,800,000 as a Long.
            val week = 7 * 24 * 60 * 60 * 1000L
            // The mask picks the defaults of the omitted fields: empty avatar and bio, joinedAt now.
            insert(daos.userDao, 9, UserEntity(CURRENT_USER_ID, "You", 1, 0, 0, true, USER_DEFAULTS))
            insert(daos.userDao, 9, UserEntity("u_maya", "Maya", 4, 1200, 6, false, USER_DEFAULTS))
            insert(daos.userDao, 9, UserEntity("u_leo", "Leo", 3, 800, 2, false, USER_DEFAULTS))
            insert(daos.squadDao, 7, SquadEntity("squad_morning", "Morning Crew", "Early workouts before work", 3, "u_maya", 5, 42.5f, 18))
            insert(daos.squadDao, 8, SquadMemberEntity("squad_morning", "u_maya", "owner"))
            insert(daos.squadDao, 8, SquadMemberEntity("squad_morning", CURRENT_USER_ID, "member"))
            insert(daos.squadDao, 8, SquadMemberEntity("squad_morning", "u_leo", "member"))
            // 2048 | 8192: not completed yet, created now.
            insert(daos.challengeDao, 2, ChallengeEntity("ch_steps", "10K Steps a Day", "Walk 10,000 steps every day this week", "SQUAD", "STEPS",
                70000f, 0f, "squad_morning", now, now + week, 3, "Squad badge", 2048 or 8192))
            // 8 | 64 | 128 | 256 | 4096: no avatar, workout, image or route map; posted now.
            insert(daos.socialPostDao, 6, SocialPostEntity("post_run", "u_maya", "Maya", "WORKOUT", "Morning run done!", "5.2 km in 28 min",
                3, 1, 0, 8 or 64 or 128 or 256 or 4096))
            // The pact ends four weeks after now: 4 × 604,800,000 = 2,419,200,000 ms.
            insert(daos.buddyPactDao, 1, BuddyPactEntity("pact_leo", CURRENT_USER_ID, "u_leo", "Leo", "Three workouts a week", "WORKOUTS",
                3f, now, now + 4 * week, 0f, 0f))
        }
    }

    /**
     * Runs the task synchronously inside the open transaction and discards its return value.
     */
    private fun insert(dao: Any, variant: Int, row: Any) {
        RoomDaoTask(dao, variant, row).call()
    }

    companion object {
        const val CURRENT_USER_ID = "me"
        /**
         * 4 + 8 + 128 + 512 = 652, and all three seeded users share it.
         */
        private const val USER_DEFAULTS = 4 or 8 or 0x80 or 0x200
    }
}
