/*
 * Declares the Room database and its ten DAO accessors. KlanDatabase_Impl implements each accessor
 * by creating the DAO once on first use.
 */
package com.galmelio.fitness.data.local.database;

import androidx.room.RoomDatabase;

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

public abstract class KlanDatabase extends RoomDatabase {
    public abstract BodyMetricDao getBodyMetricDao();

    public abstract BuddyPactDao getBuddyPactDao();

    public abstract ChallengeDao getChallengeDao();

    public abstract ExerciseDao getExerciseDao();

    public abstract PersonalRecordDao getPersonalRecordDao();

    public abstract SocialPostDao getSocialPostDao();

    public abstract SquadDao getSquadDao();

    public abstract UserDao getUserDao();

    public abstract WorkoutDao getWorkoutDao();

    public abstract WorkoutTemplateDao getWorkoutTemplateDao();
}
