/*
 * Checks that KlanDatabase opens again after Room's bookkeeping table has been removed. The first
 * open creates the database file under the fixed name, the table is dropped, and the second open
 * has to pass Room's validation of the tables that remain.
 */
package com.galmelio.fitness.data.local.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KlanDatabaseTest {
    private fun open() = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), KlanDatabase::class.java, "klan_database").build()

    @Test
    fun aFileWithoutRoomsMasterTableIsValidatedAgainstTheSchema() {
        val db = open()
        // The built database is Room's generated implementation class.
        assertTrue(db is KlanDatabase_Impl)
        // Asking for writableDatabase creates the file, so the table exists to be dropped.
        db.openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
        db.close()
        // Reopened, the file is checked table by table; a CREATE TABLE that disagrees with the
        // expected TableInfo throws "Pre-packaged database has an invalid schema".
        val again = open()
        // Room opens lazily, so requesting writableDatabase here is what runs the validation.
        again.openHelper.writableDatabase
        again.close()
    }
}
