/*
 * Runs a prepared Room query against the exercise DAO's database and turns every result row into
 * an ExerciseEntity, keeping cursor order. call only delegates to the private query, which looks
 * up all eleven column indexes by name before reading any row and closes the cursor in a finally
 * block. The variant decides who releases the RoomSQLiteQuery: variant 0 leaves it to finalize,
 * and any other value releases it as soon as the cursor closes.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery

import com.galmelio.fitness.data.local.entity.ExerciseEntity

import java.util.ArrayList
import java.util.concurrent.Callable

import androidx.room.util.getColumnIndexOrThrow

/**
 * Release happens in only one of two places: query releases for a non-zero variant, and finalize
 * releases only for variant 0.
 */
class ExerciseListCallable(
    val dao: ExerciseDao,
    val query: RoomSQLiteQuery,
    val variant: Int
) : Callable<ArrayList<ExerciseEntity>> {

    private fun query(): ArrayList<ExerciseEntity> {
        val cursor = dao.database.query(query, null)
        try {
            // Each lookup throws before any row is read if the column is missing from the result
            // set, so a schema mismatch surfaces as an exception instead of a half-filled entity.
            val cid = getColumnIndexOrThrow(cursor, "id")
            val cworkoutId = getColumnIndexOrThrow(cursor, "workoutId")
            val cname = getColumnIndexOrThrow(cursor, "name")
            val cmuscleGroup = getColumnIndexOrThrow(cursor, "muscleGroup")
            val csets = getColumnIndexOrThrow(cursor, "sets")
            val creps = getColumnIndexOrThrow(cursor, "reps")
            val cweightKg = getColumnIndexOrThrow(cursor, "weightKg")
            val cdurationSeconds = getColumnIndexOrThrow(cursor, "durationSeconds")
            val crestSeconds = getColumnIndexOrThrow(cursor, "restSeconds")
            val corderIndex = getColumnIndexOrThrow(cursor, "orderIndex")
            val cisCompleted = getColumnIndexOrThrow(cursor, "isCompleted")

            // The list is sized to the row count up front, and an empty result gives an empty
            // list, not null.
            val rows = ArrayList<ExerciseEntity>(cursor.getCount())
            while (cursor.moveToNext()) {
                // isCompleted is stored as an integer, and any non-zero value maps to true, so 0
                // gives false while 1 or 2 give true.
                rows.add(
                    ExerciseEntity(
                        cursor.getLong(cid),
                        cursor.getLong(cworkoutId),
                        cursor.getString(cname),
                        cursor.getString(cmuscleGroup),
                        cursor.getInt(csets),
                        cursor.getInt(creps),
                        cursor.getFloat(cweightKg),
                        cursor.getInt(cdurationSeconds),
                        cursor.getInt(crestSeconds),
                        cursor.getInt(corderIndex),
                        cursor.getInt(cisCompleted) != 0
                    )
                )
            }
            return rows
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a getter throws.
            cursor.close()
            // A non-zero variant releases its query right after the cursor closes, so it must be
            // called only once, because a second call would use a released query.
            if (variant != 0) query.release()
        }
    }

    override fun call(): ArrayList<ExerciseEntity> = query()

    /**
     * For variant 0 the query is released only when this object is garbage collected, so call may
     * run repeatedly until then.
     */
    protected fun finalize() {
        when (variant) {
            0 -> query.release()
        }
    }
}
