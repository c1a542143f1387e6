/*
 * Wraps a prepared Room query in a Callable. Each call opens a cursor on the DAO's database,
 * shapes the rows by variant into a scalar, one entity or a list, and closes the cursor before
 * returning. The query object lives as long as the callable. Rows map to WorkoutEntity by column
 * name, so any query using the list or first-row variants must select all nine workout columns.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.galmelio.fitness.data.local.entity.WorkoutEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads one workout query. Variant 0 gives the first workout or null, 3 a count, 4 and 5 a sum (null
 * when no completed workout matches), and any other variant the list of workouts. The query is
 * released only when the callable is finalized, so a Flow may run it again on every change.
 */
@SuppressWarnings("deprecation")
public final class WorkoutQueryCallable implements Callable {
    public final WorkoutDao dao;
    public final RoomSQLiteQuery query;
    public final int variant;

    public WorkoutQueryCallable(WorkoutDao dao, RoomSQLiteQuery query, int variant) {
        this.dao = dao;
        this.query = query;
        this.variant = variant;
    }

    @Override
    public final Object call() {
        // A null cancellation signal means the read can't be cancelled midway. Every result is
        // fully read out before call returns, so the cursor never leaves this method.
        Cursor cursor = dao.database.query(query, null);
        try {
            switch (variant) {
                case 3:
                    // A count query that yields no row gives 0 rather than null, boxed to Integer
                    // because call returns Object.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                case 4:
                case 5:
                    // An empty cursor and a NULL first column both give null; only a non-null
                    // value is boxed and returned.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                default:
                    ArrayList<WorkoutEntity> rows = readWorkouts(cursor);
                    // Variant 0 takes the same path as the list, then keeps only the first row. A
                    // query matching three workouts still yields one entity, while variants 1, 2
                    // or 6 would get all three.
                    if (variant != 0) {
                        return rows;
                    }
                    return rows.isEmpty() ? null : rows.get(0);
            }
        } finally {
            // Closing in finally also covers a failed column lookup in readWorkouts and any
            // exception thrown while mapping rows.
            cursor.close();
        }
    }

    private static ArrayList<WorkoutEntity> readWorkouts(Cursor cursor) {
        // Indices are looked up once before the loop. getColumnIndexOrThrow throws
        // IllegalArgumentException if the SELECT lacks a column, instead of reading a wrong one.
        int cid = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int cname = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int ctype = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int cdurationMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "durationMinutes");
        int ccaloriesBurned = CursorUtil.getColumnIndexOrThrow(cursor, "caloriesBurned");
        int cnotes = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
        int ctimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        int cisCompleted = CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted");
        int cisSynced = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
        // Presizes the list to the cursor's row count, so adding rows never grows it.
        ArrayList<WorkoutEntity> rows = new ArrayList<>(cursor.getCount());
        // Starting from the cursor's initial position before the first row, moveToNext visits
        // every row once. Variant 0 also reads rows it later drops.
        while (cursor.moveToNext()) {
            // The two flags are stored as integers, so any non-zero value reads as true. The name,
            // type and notes columns come back null from getString when their column is NULL.
            rows.add(new WorkoutEntity(cursor.getLong(cid), cursor.getString(cname), cursor.getString(ctype),
                    cursor.getInt(cdurationMinutes), cursor.getInt(ccaloriesBurned), cursor.getString(cnotes),
                    cursor.getLong(ctimestamp), cursor.getInt(cisCompleted) != 0, cursor.getInt(cisSynced) != 0));
        }
        return rows;
    }

    @Override
    protected void finalize() {
        // release hands the query back to RoomSQLiteQuery's shared pool, so it must not happen
        // while call can still run. Tying it to finalize delays it until the garbage collector
        // finds the callable unreachable.
        query.release();
    }
}
