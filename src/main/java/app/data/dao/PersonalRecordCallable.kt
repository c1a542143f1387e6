/*
 * Runs a Room query for personal records in one of two shapes chosen by variant: 0 returns an
 * ArrayList of every row, and any other value returns only the first row or null. Both branches
 * look up the same five columns by name, build PersonalRecordEntity objects from them and close
 * the cursor in finally. call returns the result as Any?, so the caller must cast it according to
 * the variant it chose. The query is released only in finalize, so the callable can run again
 * until it is collected.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery

import com.galmelio.fitness.data.local.entity.PersonalRecordEntity

import java.util.ArrayList
import java.util.concurrent.Callable

import androidx.room.util.getColumnIndexOrThrow

class PersonalRecordCallable(val dao: PersonalRecordDao, val query: RoomSQLiteQuery, val variant: Int) : Callable<Any?> {

    private fun query(): Any? = when (variant) {
        0 -> {
            val cursor = dao.database.query(query, null)
            try {
                val cid = getColumnIndexOrThrow(cursor, "id")
                val cexerciseName = getColumnIndexOrThrow(cursor, "exerciseName")
                val cweightKg = getColumnIndexOrThrow(cursor, "weightKg")
                val creps = getColumnIndexOrThrow(cursor, "reps")
                val ctimestamp = getColumnIndexOrThrow(cursor, "timestamp")

                // An empty result makes this branch return an empty list rather than null.
                val rows = ArrayList<PersonalRecordEntity>(cursor.getCount())
                while (cursor.moveToNext()) {
                    rows.add(
                        PersonalRecordEntity(
                            cursor.getLong(cid),
                            cursor.getString(cexerciseName),
                            cursor.getFloat(cweightKg),
                            cursor.getInt(creps),
                            cursor.getLong(ctimestamp)
                        )
                    )
                }
                rows
            } finally {
                cursor.close()
            }
        }
        else -> {
            val cursor = dao.database.query(query, null)
            try {
                var result: PersonalRecordEntity? = null
                val cid = getColumnIndexOrThrow(cursor, "id")
                val cexerciseName = getColumnIndexOrThrow(cursor, "exerciseName")
                val cweightKg = getColumnIndexOrThrow(cursor, "weightKg")
                val creps = getColumnIndexOrThrow(cursor, "reps")
                val ctimestamp = getColumnIndexOrThrow(cursor, "timestamp")
                // Only the first row is read, so extra rows are ignored, and a result with no rows
                // leaves result null.
                if (cursor.moveToFirst()) {
                    result = PersonalRecordEntity(
                        cursor.getLong(cid),
                        cursor.getString(cexerciseName),
                        cursor.getFloat(cweightKg),
                        cursor.getInt(creps),
                        cursor.getLong(ctimestamp)
                    )
                }
                result
            } finally { cursor.close() }
        }
    }

    override fun call(): Any? = query()

    protected fun finalize() {
        // Release is tied to garbage collection for both variants, never to call.
        query.release()
    }
}
