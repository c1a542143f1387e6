package app.auth.repository;

import android.os.CancellationSignal;

import androidx.room.i_2;
import androidx.room.j0_2;

import app.data.dao.DatabaseAdapters;
import app.data.dao.EntityDao;
import app.data.dao.ExerciseDao;
import app.data.dao.ExerciseListCallable;
import app.data.dao.PersonalRecordCallable;
import app.data.dao.PersonalRecordDao;
import app.data.dao.RoomDaoTask;
import app.data.dao.WorkoutDao;
import app.data.dao.WorkoutQueryCallable;

import com.galmelio.fitness.data.local.entity.ExerciseEntity;

/**
 * Local queries for workouts, exercises and personal records.
 */
public final class WorkoutDaoImpl {
    public final WorkoutDao workoutQueries;
    public final ExerciseDao exerciseQueries;
    public final DatabaseAdapters exerciseUpsert;
    public final PersonalRecordDao personalRecordQueries;
    public final EntityDao typeConverters;

    public WorkoutDaoImpl(
        WorkoutDao workoutQueries,
        ExerciseDao exerciseQueries,
        DatabaseAdapters exerciseUpsert,
        PersonalRecordDao personalRecordQueries,
        EntityDao typeConverters
    ) {
        this.workoutQueries = workoutQueries;
        this.exerciseQueries = exerciseQueries;
        this.exerciseUpsert = exerciseUpsert;
        this.personalRecordQueries = personalRecordQueries;
        this.typeConverters = typeConverters;
    }

    public final p8.i_2 observePersonalRecords() {
        PersonalRecordDao personalRecordDao = this.personalRecordQueries;
        // getClass() throws NullPointerException here if the DAO field is null, before any query
        // is built.
        personalRecordDao.getClass();
        j0_2 query = j0_2.i(0, "SELECT * FROM personal_records ORDER BY timestamp DESC");
        PersonalRecordCallable callable = new PersonalRecordCallable(personalRecordDao, query, 0);
        // The table array must name every table the SQL reads.
        return i_2.a(personalRecordDao.database, false, new String[]{"personal_records"}, callable);
    }

    public final p8.i_2 observeWorkoutsSince(long since) {
        WorkoutDao workoutDao = this.workoutQueries;
        workoutDao.getClass();
        j0_2 query = j0_2.i(1, "SELECT * FROM workouts WHERE timestamp >= ? AND isCompleted = 1 ORDER BY timestamp DESC");
        // Bind indexes are 1-based and this one matches the single placeholder. The since bound is
        // inclusive, and only completed workouts count.
        query.u(1, since);
        // The third argument (2 here, and 5, 4 and 0 in the other workout queries) must stay
        // paired with its own SQL.
        WorkoutQueryCallable callable = new WorkoutQueryCallable(workoutDao, query, 2);
        return i_2.a(workoutDao.database, false, new String[]{"workouts"}, callable);
    }

    public final p8.i_2 observeExercisesForWorkout(long workoutId) {
        ExerciseDao exerciseDao = this.exerciseQueries;
        exerciseDao.getClass();
        // Rows come back in ascending orderIndex, and rows with equal orderIndex have no defined
        // order.
        j0_2 query = j0_2.i(1, "SELECT * FROM exercises WHERE workoutId = ? ORDER BY orderIndex");
        query.u(1, workoutId);
        ExerciseListCallable callable = new ExerciseListCallable(exerciseDao, query, 0);
        return i_2.a(exerciseDao.database, false, new String[]{"exercises"}, callable);
    }

    public final Object getExercisesForWorkout(long workoutId, x7.c_2 continuation) {
        ExerciseDao exerciseDao = this.exerciseQueries;
        exerciseDao.getClass();
        j0_2 query = j0_2.i(1, "SELECT * FROM exercises WHERE workoutId = ? ORDER BY orderIndex");
        query.u(1, workoutId);
        // A new CancellationSignal is made for each call and handed to the one-shot query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        ExerciseListCallable callable = new ExerciseListCallable(exerciseDao, query, 1);
        return i_2.c(exerciseDao.database, cancellationSignal, callable, continuation);
    }

    public final p8.i_2 observeTotalCaloriesSince(long since) {
        WorkoutDao workoutDao = this.workoutQueries;
        workoutDao.getClass();
        // SUM yields NULL, not 0, when no completed workout matches since.
        j0_2 query = j0_2.i(1, "SELECT SUM(caloriesBurned) FROM workouts WHERE isCompleted = 1 AND timestamp >= ?");
        query.u(1, since);
        WorkoutQueryCallable callable = new WorkoutQueryCallable(workoutDao, query, 5);
        return i_2.a(workoutDao.database, false, new String[]{"workouts"}, callable);
    }

    public final p8.i_2 observeTotalDurationSince(long since) {
        WorkoutDao workoutDao = this.workoutQueries;
        workoutDao.getClass();
        // As with calories, no matching rows gives NULL rather than 0.
        j0_2 query = j0_2.i(1, "SELECT SUM(durationMinutes) FROM workouts WHERE isCompleted = 1 AND timestamp >= ?");
        query.u(1, since);
        WorkoutQueryCallable callable = new WorkoutQueryCallable(workoutDao, query, 4);
        return i_2.a(workoutDao.database, false, new String[]{"workouts"}, callable);
    }

    public final Object getWorkoutById(long id, v7.e_2 continuation) {
        WorkoutDao workoutDao = this.workoutQueries;
        workoutDao.getClass();
        j0_2 query = j0_2.i(1, "SELECT * FROM workouts WHERE id = ?");
        query.u(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        WorkoutQueryCallable callable = new WorkoutQueryCallable(workoutDao, query, 0);
        return i_2.c(workoutDao.database, cancellationSignal, callable, continuation);
    }

    public final Object upsertExercise(ExerciseEntity exerciseEntity, v7.e_2 continuation) {
        ExerciseDao exerciseDao = this.exerciseQueries;
        exerciseDao.getClass();
        RoomDaoTask task = new RoomDaoTask(exerciseDao, 4, exerciseEntity);
        Object d = i_2.d(exerciseDao.database, task, continuation);
        // The task's own result is dropped, so callers get either the suspension marker or
        // r7.n_2.a.
        return d == w7.a_2.COROUTINE_SUSPENDED ? d : r7.n_2.a;
    }
}
