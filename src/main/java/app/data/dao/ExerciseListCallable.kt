package app.data.dao

import androidx.room.RoomSQLiteQuery

import com.galmelio.fitness.data.local.entity.ExerciseEntity

import database.QueryRunner

import java.util.ArrayList
import java.util.concurrent.Callable

import kotlin.jvm.internal.k_2

/**
 * Reads exercise rows. Variant 0 keeps its query for repeated runs, and any other variant releases
 * it after the first run.
 */
class ExerciseListCallable(
    val dao: ExerciseDao,
    val query: RoomSQLiteQuery,
    val variant: Int
) : Callable<ArrayList<ExerciseEntity>> {

    private fun query(): ArrayList<ExerciseEntity> = when (variant) {
        0 -> {
            val cursor = QueryRunner.query(dao.database, query, false)
            try {
                val cid = k_2.r(cursor, "id")
                val cworkoutId = k_2.r(cursor, "workoutId")
                val cname = k_2.r(cursor, "name")
                val cmuscleGroup = k_2.r(cursor, "muscleGroup")
                val csets = k_2.r(cursor, "sets")
                val creps = k_2.r(cursor, "reps")
                val cweightKg = k_2.r(cursor, "weightKg")
                val cdurationSeconds = k_2.r(cursor, "durationSeconds")
                val crestSeconds = k_2.r(cursor, "restSeconds")
                val corderIndex = k_2.r(cursor, "orderIndex")
                val cisCompleted = k_2.r(cursor, "isCompleted")

                // Capacity matches the row count, so eight rows need no regrowth.
                val rows = ArrayList<ExerciseEntity>(cursor.getCount())
                while (cursor.moveToNext()) {
                    rows.add(
                        ExerciseEntity(
                            id = cursor.getLong(cid),
                            workoutId = cursor.getLong(cworkoutId),
                            name = cursor.getString(cname),
                            muscleGroup = cursor.getString(cmuscleGroup),
                            sets = cursor.getInt(csets),
                            reps = cursor.getInt(creps),
                            weightKg = cursor.getFloat(cweightKg),
                            durationSeconds = cursor.getInt(cdurationSeconds),
                            restSeconds = cursor.getInt(crestSeconds),
                            orderIndex = cursor.getInt(corderIndex),
                            isCompleted = cursor.getInt(cisCompleted) != 0
                        )
                    )
                }
                rows
            } finally {
                // Closed in finally so the cursor is freed even if a row read throws.
                cursor.close()
            }
        }
        else -> {
            val cursor = QueryRunner.query(dao.database, query, false)
            try {
                val cid = k_2.r(cursor, "id")
                val cworkoutId = k_2.r(cursor, "workoutId")
                val cname = k_2.r(cursor, "name")
                val cmuscleGroup = k_2.r(cursor, "muscleGroup")
                val csets = k_2.r(cursor, "sets")
                val creps = k_2.r(cursor, "reps")
                val cweightKg = k_2.r(cursor, "weightKg")
                val cdurationSeconds = k_2.r(cursor, "durationSeconds")
                val crestSeconds = k_2.r(cursor, "restSeconds")
                val corderIndex = k_2.r(cursor, "orderIndex")
                val cisCompleted = k_2.r(cursor, "isCompleted")

                val rows = ArrayList<ExerciseEntity>(cursor.getCount())
                while (cursor.moveToNext()) {
                    rows.add(
                        ExerciseEntity(
                            id = cursor.getLong(cid),
                            workoutId = cursor.getLong(cworkoutId),
                            name = cursor.getString(cname),
                            muscleGroup = cursor.getString(cmuscleGroup),
                            sets = cursor.getInt(csets),
                            reps = cursor.getInt(creps),
                            weightKg = cursor.getFloat(cweightKg),
                            durationSeconds = cursor.getInt(cdurationSeconds),
                            restSeconds = cursor.getInt(crestSeconds),
                            orderIndex = cursor.getInt(corderIndex),
                            isCompleted = cursor.getInt(cisCompleted) != 0
                        )
                    )
                }
                rows
            } finally {
                cursor.close()
                // Released right after the cursor closes, so a non-zero variant must be called
                // only once, because a second call would use a released query.
                query.release()
            }
        }
    }

    override fun call(): ArrayList<ExerciseEntity> = query()

    /**
     * Variant 0 releases its query only when this callable is finalized.
     */
    protected fun finalize() {
        when (variant) {
            0 -> query.release()
        }
    }
}
