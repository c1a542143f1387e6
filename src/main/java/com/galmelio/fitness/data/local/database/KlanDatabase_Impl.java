/*
 * Implements the Room database. It builds the open helper around a SchemaDelegate and the schema
 * hashes, tracks changes on fourteen tables, wipes them all on request, and creates each DAO
 * lazily, at most once. The static helpers give SchemaDelegate, in another package, access to
 * RoomDatabase's protected callback list, database field and invalidation-tracker setup.
 */
package com.galmelio.fitness.data.local.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;
import app.data.dao.BodyMetricDao;
import app.data.dao.BuddyPactDao;
import app.data.dao.ChallengeDao;
import app.data.dao.ExerciseDao;
import app.data.dao.PersonalRecordDao;
import app.data.dao.SocialPostDao;
import app.data.dao.SquadDao;
import app.data.dao.UserDao;
import app.data.dao.WorkoutDao;
import app.data.dao.WorkoutTemplateDao;
import app.db.schema.SchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KlanDatabase_Impl extends KlanDatabase {
    /**
     * Each DAO field is volatile so that the unlocked first check in its getter sees a reference
     * fully published by the locked creation.
     */
    public volatile WorkoutDao workoutDao;
    public volatile ChallengeDao challengeDao;
    public volatile BuddyPactDao buddyPactDao;
    public volatile PersonalRecordDao personalRecordDao;
    public volatile SocialPostDao socialPostDao;
    public volatile UserDao userDao;
    public volatile SquadDao squadDao;
    public volatile ExerciseDao exerciseDao;
    public volatile BodyMetricDao bodyMetricDao;
    public volatile WorkoutTemplateDao workoutTemplateDao;

    // Static access to the protected callback list and database of RoomDatabase.
    public static List callbacksOf(KlanDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Returns the same mCallbacks list as callbacksOf.
     */
    public static List callbackListOf(KlanDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Writes RoomDatabase's protected database field, which nothing else in this class sets.
     */
    public static void setDatabase(KlanDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List currentCallbacksOf(KlanDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Static access to RoomDatabase's protected set-up of the invalidation tracker, which the schema
    // delegate runs on every open so that Flows see later writes.
    public static void initInvalidationTracker(KlanDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Foreign keys are checked only at commit, so tables can be emptied in this order, for
            // example squads before squad_members, without a constraint failure midway.
            database.execSQL("PRAGMA defer_foreign_keys = TRUE");
            database.execSQL("DELETE FROM `workouts`");
            database.execSQL("DELETE FROM `exercises`");
            database.execSQL("DELETE FROM `body_metrics`");
            database.execSQL("DELETE FROM `personal_records`");
            database.execSQL("DELETE FROM `users`");
            database.execSQL("DELETE FROM `squads`");
            database.execSQL("DELETE FROM `squad_members`");
            database.execSQL("DELETE FROM `challenges`");
            database.execSQL("DELETE FROM `challenge_participants`");
            database.execSQL("DELETE FROM `social_posts`");
            database.execSQL("DELETE FROM `kudos`");
            database.execSQL("DELETE FROM `comments`");
            database.execSQL("DELETE FROM `buddy_pacts`");
            database.execSQL("DELETE FROM `workout_templates`");
            // Without this mark, endTransaction in the finally rolls back every DELETE when any
            // statement throws.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint writes the log back into the main file. VACUUM is skipped
            // when a transaction is still open, since SQLite does not allow it inside one. Both
            // run even after a failed wipe.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap map = new HashMap(0);
        HashMap otherMap = new HashMap(0);
        return new InvalidationTracker(this, map, otherMap, "workouts", "exercises", "body_metrics", "personal_records", "users", "squads", "squad_members", "challenges", "challenge_participants", "social_posts", "kudos", "comments", "buddy_pacts", "workout_templates");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper checks the identity hash and the legacy hash against the ones stored in
        // the database file when it opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SchemaDelegate(this), "fd9f1587638c3295b0da44456bbb28f6", "305d9b6cba118717ca469d7d855b1e7d");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags leave the file out of the no-backup directory and disallow data loss
        // on recovery.
        SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
        // The factory supplied in the configuration decides which SQLite implementation opens the
        // file.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final WorkoutDao getWorkoutDao() {
        WorkoutDao dao;
        if (this.workoutDao != null) {
            return this.workoutDao;
        }
        synchronized (this) {
            if (this.workoutDao == null) {
                this.workoutDao = new WorkoutDao(this);
            }
            dao = this.workoutDao;
        }
        return dao;
    }

    @Override
    public final SocialPostDao getSocialPostDao() {
        SocialPostDao dao;
        if (this.socialPostDao != null) {
            return this.socialPostDao;
        }
        synchronized (this) {
            if (this.socialPostDao == null) {
                this.socialPostDao = new SocialPostDao(this);
            }
            dao = this.socialPostDao;
        }
        return dao;
    }

    @Override
    public final WorkoutTemplateDao getWorkoutTemplateDao() {
        WorkoutTemplateDao dao;
        if (this.workoutTemplateDao != null) {
            return this.workoutTemplateDao;
        }
        synchronized (this) {
            if (this.workoutTemplateDao == null) {
                this.workoutTemplateDao = new WorkoutTemplateDao(this);
            }
            dao = this.workoutTemplateDao;
        }
        return dao;
    }

    @Override
    public final ExerciseDao getExerciseDao() {
        ExerciseDao dao;
        if (this.exerciseDao != null) {
            return this.exerciseDao;
        }
        synchronized (this) {
            if (this.exerciseDao == null) {
                this.exerciseDao = new ExerciseDao(this);
            }
            dao = this.exerciseDao;
        }
        return dao;
    }

    @Override
    public final BodyMetricDao getBodyMetricDao() {
        BodyMetricDao dao;
        if (this.bodyMetricDao != null) {
            return this.bodyMetricDao;
        }
        synchronized (this) {
            if (this.bodyMetricDao == null) {
                this.bodyMetricDao = new BodyMetricDao(this);
            }
            dao = this.bodyMetricDao;
        }
        return dao;
    }

    @Override
    public final ChallengeDao getChallengeDao() {
        ChallengeDao dao;
        if (this.challengeDao != null) {
            return this.challengeDao;
        }
        synchronized (this) {
            if (this.challengeDao == null) {
                this.challengeDao = new ChallengeDao(this);
            }
            dao = this.challengeDao;
        }
        return dao;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final PersonalRecordDao getPersonalRecordDao() {
        PersonalRecordDao dao;
        if (this.personalRecordDao != null) {
            return this.personalRecordDao;
        }
        synchronized (this) {
            if (this.personalRecordDao == null) {
                this.personalRecordDao = new PersonalRecordDao(this);
            }
            dao = this.personalRecordDao;
        }
        return dao;
    }

    @Override
    public final SquadDao getSquadDao() {
        SquadDao dao;
        if (this.squadDao != null) {
            return this.squadDao;
        }
        synchronized (this) {
            if (this.squadDao == null) {
                this.squadDao = new SquadDao(this);
            }
            dao = this.squadDao;
        }
        return dao;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(WorkoutDao.class, Collections.emptyList());
        hashMap.put(ExerciseDao.class, Collections.emptyList());
        hashMap.put(BodyMetricDao.class, Collections.emptyList());
        hashMap.put(PersonalRecordDao.class, Collections.emptyList());
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(SquadDao.class, Collections.emptyList());
        hashMap.put(ChallengeDao.class, Collections.emptyList());
        hashMap.put(SocialPostDao.class, Collections.emptyList());
        hashMap.put(BuddyPactDao.class, Collections.emptyList());
        hashMap.put(WorkoutTemplateDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final UserDao getUserDao() {
        UserDao dao;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDao(this);
            }
            dao = this.userDao;
        }
        return dao;
    }

    @Override
    public final BuddyPactDao getBuddyPactDao() {
        BuddyPactDao dao;
        if (this.buddyPactDao != null) {
            return this.buddyPactDao;
        }
        synchronized (this) {
            if (this.buddyPactDao == null) {
                this.buddyPactDao = new BuddyPactDao(this);
            }
            dao = this.buddyPactDao;
        }
        return dao;
    }
}
