/*
 * Gives Room INSERT statements and argument binding for seven entity tables through one class. The
 * kind passed at construction selects both the SQL in createQuery and the field order in bind. The
 * column list of each statement and the bind positions must match one for one, or values land in
 * the wrong columns. Room's base insertion adapter executes the statement and calls bind for every
 * entity inserted. The template writer uses insertAndReturnId on it to get the new row id.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.galmelio.fitness.data.local.entity.BodyMetricEntity;
import com.galmelio.fitness.data.local.entity.BuddyPactEntity;
import com.galmelio.fitness.data.local.entity.ExerciseEntity;
import com.galmelio.fitness.data.local.entity.PersonalRecordEntity;
import com.galmelio.fitness.data.local.entity.UserEntity;
import com.galmelio.fitness.data.local.entity.WorkoutEntity;
import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Kind mapping: 0 is body_metrics, 1 is buddy_pacts, 2 is exercises, 3 is personal_records, 4
     * is users, 5 is workouts, and any other value, negatives included, is workout_templates.
     */
    public final int kind;
    public final Object owner;

    public EntityInsertAdapter( Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override
    public final  String createQuery() {
        int i = this.kind;
        switch (i) {
            case 0:
                // nullif(?, 0) sends an id of 0 as NULL, which lets an integer key column take a
                // newly generated value. A nonzero id is kept, and OR REPLACE overwrites the
                // existing row with that id. For example, id 0 adds a row, while id 7 replaces row
                // 7.
                return "INSERT OR REPLACE INTO `body_metrics` (`id`,`weightKg`,`heightCm`,`bodyFatPercent`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
            case 1:
                // Buddy pacts use a string id with no nullif, so the caller must supply the id. A
                // second insert with the same id replaces the first pact.
                return "INSERT OR REPLACE INTO `buddy_pacts` (`id`,`userId1`,`userName1`,`userId2`,`userName2`,`goalDescription`,`goalType`,`goalValue`,`startDate`,`endDate`,`user1Progress`,`user2Progress`,`isActive`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // Follows the same nullif rule as body metrics. The workoutId column is bound as a
                // plain number taken from the entity.
                return "INSERT OR REPLACE INTO `exercises` (`id`,`workoutId`,`name`,`muscleGroup`,`sets`,`reps`,`weightKg`,`durationSeconds`,`restSeconds`,`orderIndex`,`isCompleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `personal_records` (`id`,`exerciseName`,`weightKg`,`reps`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
            case 4:
                // Users also use a caller-supplied string id, and OR REPLACE overwrites any user
                // row with the same id.
                return "INSERT OR REPLACE INTO `users` (`id`,`displayName`,`avatarUrl`,`bio`,`level`,`totalXp`,`currentStreakDays`,`longestStreakDays`,`isCurrentUser`,`joinedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `workouts` (`id`,`name`,`type`,`durationMinutes`,`caloriesBurned`,`notes`,`timestamp`,`isCompleted`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                // Unlike the other kinds, templates use INSERT OR ABORT. Inserting a template with
                // a nonzero id that already exists as a key fails with a constraint error instead
                // of replacing the row.
                return "INSERT OR ABORT INTO `workout_templates` (`id`,`name`,`type`,`exercisesJson`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    public final  void bind(SupportSQLiteStatement statement,  Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                BodyMetricEntity bodyMetricEntity = (BodyMetricEntity) obj;
                // The raw id is bound here; it is the SQL's nullif, not this code, that turns 0
                // into NULL.
                statement.bindLong(1, bodyMetricEntity.id);
                statement.bindDouble(2, bodyMetricEntity.weightKg);
                statement.bindDouble(3, bodyMetricEntity.heightCm);
                statement.bindDouble(4, bodyMetricEntity.bodyFatPercent);
                statement.bindLong(5, bodyMetricEntity.timestamp);
                return;
            case 1:
                BuddyPactEntity buddyPactEntity = (BuddyPactEntity) obj;
                statement.bindString(1, buddyPactEntity.id);
                statement.bindString(2, buddyPactEntity.userId1);
                statement.bindString(3, buddyPactEntity.userName1);
                statement.bindString(4, buddyPactEntity.userId2);
                statement.bindString(5, buddyPactEntity.userName2);
                statement.bindString(6, buddyPactEntity.goalDescription);
                statement.bindString(7, buddyPactEntity.goalType);
                statement.bindDouble(8, buddyPactEntity.goalValue);
                statement.bindLong(9, buddyPactEntity.startDate);
                statement.bindLong(10, buddyPactEntity.endDate);
                statement.bindDouble(11, buddyPactEntity.user1Progress);
                statement.bindDouble(12, buddyPactEntity.user2Progress);
                // The flag is stored as 1 or 0 because SQLite has no boolean column type.
                statement.bindLong(13, (long) (buddyPactEntity.isActive ? 1 : 0));
                statement.bindLong(14, buddyPactEntity.createdAt);
                return;
            case 2:
                ExerciseEntity exerciseEntity = (ExerciseEntity) obj;
                statement.bindLong(1, exerciseEntity.id);
                statement.bindLong(2, exerciseEntity.workoutId);
                statement.bindString(3, exerciseEntity.name);
                statement.bindString(4, exerciseEntity.muscleGroup);
                statement.bindLong(5, exerciseEntity.sets);
                statement.bindLong(6, exerciseEntity.reps);
                statement.bindDouble(7, exerciseEntity.weightKg);
                statement.bindLong(8, exerciseEntity.durationSeconds);
                statement.bindLong(9, exerciseEntity.restSeconds);
                statement.bindLong(10, exerciseEntity.orderIndex);
                statement.bindLong(11, (long) (exerciseEntity.isCompleted ? 1 : 0));
                return;
            case 3:
                PersonalRecordEntity personalRecordEntity = (PersonalRecordEntity) obj;
                // Bind positions follow the column order in the personal_records insert: id,
                // exerciseName, weightKg, reps, timestamp.
                statement.bindLong(1, personalRecordEntity.id);
                statement.bindString(2, personalRecordEntity.exerciseName);
                statement.bindDouble(3, personalRecordEntity.weightKg);
                statement.bindLong(4, personalRecordEntity.reps);
                statement.bindLong(5, personalRecordEntity.timestamp);
                return;
            case 4:
                UserEntity userEntity = (UserEntity) obj;
                statement.bindString(1, userEntity.id);
                statement.bindString(2, userEntity.displayName);
                statement.bindString(3, userEntity.avatarUrl);
                statement.bindString(4, userEntity.bio);
                statement.bindLong(5, userEntity.level);
                statement.bindLong(6, userEntity.totalXp);
                statement.bindLong(7, userEntity.currentStreakDays);
                statement.bindLong(8, userEntity.longestStreakDays);
                statement.bindLong(9, (long) (userEntity.isCurrentUser ? 1 : 0));
                statement.bindLong(10, userEntity.joinedAt);
                return;
            case 5:
                WorkoutEntity workoutEntity = (WorkoutEntity) obj;
                statement.bindLong(1, workoutEntity.id);
                statement.bindString(2, workoutEntity.name);
                statement.bindString(3, workoutEntity.type);
                statement.bindLong(4, workoutEntity.durationMinutes);
                statement.bindLong(5, workoutEntity.caloriesBurned);
                statement.bindString(6, workoutEntity.notes);
                statement.bindLong(7, workoutEntity.timestamp);
                // Both flags go in as 1 or 0. Positions 8 and 9 follow the isCompleted, isSynced
                // order of the workouts column list.
                statement.bindLong(8, (long) (workoutEntity.isCompleted ? 1 : 0));
                statement.bindLong(9, (long) (workoutEntity.isSynced ? 1 : 0));
                return;
            default:
                // Every kind not handled above falls through to template binding and casts to
                // WorkoutTemplateEntity.
                WorkoutTemplateEntity workoutTemplateEntity = (WorkoutTemplateEntity) obj;
                statement.bindLong(1, workoutTemplateEntity.id);
                statement.bindString(2, workoutTemplateEntity.name);
                statement.bindString(3, workoutTemplateEntity.type);
                // The template's exercises are stored as one text value in the exercisesJson
                // column.
                statement.bindString(4, workoutTemplateEntity.exercisesJson);
                statement.bindLong(5, workoutTemplateEntity.timestamp);
                return;
        }
    }
}
