/*
 * Seeds a real Room database twice and counts rows in each table with raw SQL. It checks that the
 * second seed adds nothing, even after social_posts has been emptied, so deleting posts does not
 * cause reseeding.
 */
package app.seed

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.repository.DaoBundle
import com.galmelio.fitness.data.local.database.KlanDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunitySeederTest {
    @Test
    fun seedsOnTheFirstLaunchOnly() = runBlocking {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), KlanDatabase::class.java, "klan_database").build()
        val seeder = CommunitySeeder(DaoBundle(db.userDao, db.squadDao, db.challengeDao, db.socialPostDao, db.buddyPactDao))
        val sqlite = db.openHelper.writableDatabase
        fun counts() = listOf("users", "squads", "squad_members", "challenges", "social_posts", "buddy_pacts")
            .map { table -> sqlite.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) } }

        seeder.seed()
        // In table order: 3 users, 1 squad, 3 squad members, 1 challenge, 1 post and 1 pact.
        assertEquals(listOf(3, 1, 3, 1, 1, 1), counts())
        sqlite.execSQL("DELETE FROM social_posts")
        seeder.seed()
        // Posts stay at 0 and every other table is unchanged.
        assertEquals(listOf(3, 1, 3, 1, 0, 1), counts())
        db.close()
    }
}
