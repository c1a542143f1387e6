/*
 * Builds Room queries against the workouts, exercises and personal_records tables and runs them
 * through CoroutinesRoom. Methods that return Flow use createFlow, which re-runs the query
 * whenever a named table is invalidated. The others are suspending one-shot reads or writes
 * through execute and take a Continuation. Each read acquires a RoomSQLiteQuery, binds its
 * parameters and hands it to a callable, whose integer argument chooses the row mapping. Writes go
 * through RoomDaoTask or the workout modification adapter, and markWorkoutsSynced wraps its
 * updates in a transaction.
 */
package app.auth.repository;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.data.dao.BodyMetricDao;
import app.data.dao.ExerciseDao;
import app.data.dao.ExerciseListCallable;
import app.data.dao.PersonalRecordCallable;
import app.data.dao.PersonalRecordDao;
import app.data.dao.RoomDaoTask;
import app.data.dao.WorkoutDao;
import app.data.dao.WorkoutQueryCallable;
import app.data.dao.WorkoutTemplateDao;

import com.galmelio.fitness.data.local.entity.ExerciseEntity;
import com.galmelio.fitness.data.local.entity.WorkoutEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;

/**
 * Local queries for workouts, exercises and personal records.
 */
public final class WorkoutDaoImpl {
    public final WorkoutDao workoutQueries;
    public final ExerciseDao exerciseQueries;
    public final BodyMetricDao bodyMetricQueries;
    public final PersonalRecordDao personalRecordQueries;
    public final WorkoutTemplateDao templateQueries;

    public WorkoutDaoImpl(
        WorkoutDao workoutQueries,
        ExerciseDao exerciseQueries,
        BodyMetricDao bodyMetricQueries,
        PersonalRecordDao personalRecordQueries,
        WorkoutTemplateDao templateQueries
    ) {
        this.workoutQueries = workoutQueries;
        this.exerciseQueries = exerciseQueries;
        this.bodyMetricQueries = bodyMetricQueries;
        this.personalRecordQueries = personalRecordQueries;
        this.templateQueries = templateQueries;
    }

    /**
     * Emits all personal records, newest first, and queries again whenever personal_records is
     * invalidated.
     */
    public final Flow observePersonalRecords() {
        PersonalRecordDao personalRecordDao = this.personalRecordQueries;
        // getClass() throws NullPointerException here if the DAO field is null, before any query
        // is acquired.
        personalRecordDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM personal_records ORDER BY timestamp DESC", 0);
        // The third argument picks the case the callable runs; WorkoutQueryCallable below is
        // likewise built with 0, 2, 4, 5 and 6 for different queries.
        PersonalRecordCallable callable = new PersonalRecordCallable(personalRecordDao, query, 0);
        return CoroutinesRoom.createFlow(personalRecordDao.database, false, new String[]{"personal_records"}, callable);
    }

    public final Flow observeWorkoutsSince(long since) {
        WorkoutDao workoutDao = this.workoutQueries;
        workoutDao.getClass();
        // The bound is inclusive: with since 1000, a completed workout stamped 1000 is emitted,
        // and one stamped 999 is not.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM workouts WHERE timestamp >= ? AND isCompleted = 1 ORDER BY timestamp DESC", 1);
        query.bindLong(1, since);
        WorkoutQueryCallable callable = new WorkoutQueryCallable(workoutDao, query, 2);
        return CoroutinesRoom.createFlow(workoutDao.database, false, new String[]{"workouts"}, callable);
    }

    public final Flow observeExercisesForWorkout(long workoutId) {
        ExerciseDao exerciseDao = this.exerciseQueries;
        exerciseDao.getClass();
        // Same SQL as getExercisesForWorkout, but observed; the callable uses case 0 here and case
        // 1 there.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exercises WHERE workoutId = ? ORDER BY orderIndex", 1);
        query.bindLong(1, workoutId);
        ExerciseListCallable callable = new ExerciseListCallable(exerciseDao, query, 0);
        return CoroutinesRoom.createFlow(exerciseDao.database, false, new String[]{"exercises"}, callable);
    }

    public final Object getExercisesForWorkout(long workoutId, Continuation<? super List<ExerciseEntity>> continuation) {
        ExerciseDao exerciseDao = this.exerciseQueries;
        exerciseDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exercises WHERE workoutId = ? ORDER BY orderIndex", 1);
        query.bindLong(1, workoutId);
        // The CancellationSignal lets a cancelled coroutine abort the running query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        ExerciseListCallable callable = new ExerciseListCallable(exerciseDao, query, 1);
        return CoroutinesRoom.execute(exerciseDao.database, false, cancellationSignal, callable, continuation);
    }

    public final Flow observeTotalCaloriesSince(long since) {
        WorkoutDao workoutDao = this.workoutQueries;
        workoutDao.getClass();
        // SQL SUM gives NULL, not 0, when no completed workout has timestamp >= since, so the
        // mapping for case 5 then receives a null column.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(caloriesBurned) FROM workouts WHERE isCompleted = 1 AND timestamp >= ?", 1);
        query.bindLong(1, since);
        WorkoutQueryCallable callable = new WorkoutQueryCallable(workoutDao, query, 5);
        return CoroutinesRoom.createFlow(workoutDao.database, false, new String[]{"workouts"}, callable);
    }

    public final Flow observeTotalDurationSince(long since) {
        WorkoutDao workoutDao = this.workoutQueries;
        workoutDao.getClass();
        // Same shape as the calorie total, but it sums durationMinutes and is mapped by case 4.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(durationMinutes) FROM workouts WHERE isCompleted = 1 AND timestamp >= ?", 1);
        query.bindLong(1, since);
        WorkoutQueryCallable callable = new WorkoutQueryCallable(workoutDao, query, 4);
        return CoroutinesRoom.createFlow(workoutDao.database, false, new String[]{"workouts"}, callable);
    }

    public final Object getWorkoutById(long id, Continuation<? super WorkoutEntity> continuation) {
        WorkoutDao workoutDao = this.workoutQueries;
        workoutDao.getClass();
        // One-shot lookup by id, with no isCompleted filter, so unfinished workouts are found too.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM workouts WHERE id = ?", 1);
        query.bindLong(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        WorkoutQueryCallable callable = new WorkoutQueryCallable(workoutDao, query, 0);
        return CoroutinesRoom.execute(workoutDao.database, false, cancellationSignal, callable, continuation);
    }

    public final Object upsertExercise(ExerciseEntity exerciseEntity, Continuation continuation) {
        ExerciseDao exerciseDao = this.exerciseQueries;
        exerciseDao.getClass();
        // A new exercise (id 0) is inserted and gets its id; a stored one is updated in place.
        RoomDaoTask task = exerciseEntity.id == 0 ? new RoomDaoTask(exerciseDao, 3, Collections.singletonList(exerciseEntity)) : new RoomDaoTask(exerciseDao, 4, exerciseEntity);
        // true makes this a write; an id that is not zero, even a negative one, took the update
        // branch above.
        Object result = CoroutinesRoom.execute(exerciseDao.database, true, task, continuation);
        // The task's own result is dropped, so callers get either the suspension marker or
        // Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** Completed workouts that the server has not received yet. */
    public final Object getUnsyncedWorkouts(Continuation<? super List<WorkoutEntity>> continuation) {
        WorkoutDao workoutDao = this.workoutQueries;
        // Ascending timestamp puts the oldest unsynced workout first; rows with isCompleted 0 are
        // never returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM workouts WHERE isCompleted = 1 AND isSynced = 0 ORDER BY timestamp", 0);
        WorkoutQueryCallable callable = new WorkoutQueryCallable(workoutDao, query, 6);
        return CoroutinesRoom.execute(workoutDao.database, false, new CancellationSignal(), callable, continuation);
    }

    /** Marks these workouts synced, in one transaction; any others stay as they are. */
    public final Object markWorkoutsSynced(List<WorkoutEntity> workouts, Continuation<? super Unit> continuation) {
        WorkoutDao workoutDao = this.workoutQueries;
        // The outer execute runs as a write; the inner transaction makes the row updates commit
        // together or not at all.
        return CoroutinesRoom.execute(workoutDao.database, true, () -> {
            workoutDao.database.runInTransaction(() -> {
                // An empty list still opens and commits a transaction that changes nothing.
                for (WorkoutEntity w : workouts) {
                    // Each entity is rebuilt from its own fields with the final argument true, so
                    // only that value differs from the input.
                    workoutDao.workoutModificationAdapter.handle(new WorkoutEntity(w.id, w.name, w.type, w.durationMinutes,
                            w.caloriesBurned, w.notes, w.timestamp, w.isCompleted, true));
                }
            });
            return Unit.INSTANCE;
        }, continuation);
    }
}
