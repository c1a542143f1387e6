package com.galmelio.fitness.data.local.database;

import androidx.room.f0_2;

import app.data.dao.BuddyPactDao;
import app.data.dao.ChallengeDao;
import app.data.dao.DatabaseAdapters;
import app.data.dao.EntityDao;
import app.data.dao.ExerciseDao;
import app.data.dao.PersonalRecordDao;
import app.data.dao.SocialPostDao;
import app.data.dao.SquadDao;
import app.data.dao.UserDao;
import app.data.dao.WorkoutDao;

/**
 * KlanDatabase_Impl implements each getter as one lazily created instance per database, so
 * repeated calls return the same object.
 */
public abstract class KlanDatabase extends f0_2 {
    public abstract DatabaseAdapters getWorkoutDao();

    public abstract BuddyPactDao getExerciseDao();

    public abstract ChallengeDao getBodyMetricDao();

    public abstract ExerciseDao getPersonalRecordDao();

    public abstract PersonalRecordDao getUserDao();

    public abstract SocialPostDao getSquadDao();

    public abstract SquadDao getChallengeDao();

    public abstract UserDao getSocialPostDao();

    public abstract WorkoutDao getCommentDao();

    public abstract EntityDao getBuddyPactDao();
}
