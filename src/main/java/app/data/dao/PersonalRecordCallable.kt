package app.data.dao

import androidx.room.RoomSQLiteQuery

import com.galmelio.fitness.data.local.entity.PersonalRecordEntity

import database.QueryRunner

import java.util.ArrayList
import java.util.concurrent.Callable

import kotlin.jvm.internal.k_2

/**
 * Variant 0 lists every personal record; any other variant returns the first matching record or
 * null.
 */
class PersonalRecordCallable(val dao: PersonalRecordDao, val query: RoomSQLiteQuery, val variant: Int) : Callable<Any?> {

    private fun query(): Any? = when (variant) {
        0 -> {
            val cursor = QueryRunner.query(dao.database, query, false)
            try {
                val cid = k_2.r(cursor, "id")
                val cexerciseName = k_2.r(cursor, "exerciseName")
                val cweightKg = k_2.r(cursor, "weightKg")
                val creps = k_2.r(cursor, "reps")
                val ctimestamp = k_2.r(cursor, "timestamp")

                // Sized to the row count, so the list does not regrow.
                val rows = ArrayList<PersonalRecordEntity>(cursor.getCount())
                while (cursor.moveToNext()) {
                    rows.add(
                        PersonalRecordEntity(
                            id = cursor.getLong(cid),
                            exerciseName = cursor.getString(cexerciseName),
                            weightKg = cursor.getFloat(cweightKg),
                            reps = cursor.getInt(creps),
                            timestamp = cursor.getLong(ctimestamp)
                        )
                    )
                }
                rows
            } finally {
                cursor.close()
            }
        }
        else -> {
            val cursor = QueryRunner.query(dao.database, query, false)
            try {
                var result: PersonalRecordEntity? = null
                val cid = k_2.r(cursor, "id")
                val cexerciseName = k_2.r(cursor, "exerciseName")
                val cweightKg = k_2.r(cursor, "weightKg")
                val creps = k_2.r(cursor, "reps")
                val ctimestamp = k_2.r(cursor, "timestamp")
                // An empty result yields null, and rows after the first are ignored.
                if (cursor.moveToFirst()) {
                    result = PersonalRecordEntity(
                        id = cursor.getLong(cid),
                        exerciseName = cursor.getString(cexerciseName),
                        weightKg = cursor.getFloat(cweightKg),
                        reps = cursor.getInt(creps),
                        timestamp = cursor.getLong(ctimestamp)
                    )
                }
                result
            } finally { cursor.close() }
        }
    }

    override fun call(): Any? = query()

    /**
     * The query is released only here, never after call, so the callable may run repeatedly.
     */
    protected fun finalize() {
        query.release()
    }
}
