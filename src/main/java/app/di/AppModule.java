/*
 * Wires the app's object graph in Hilt's singleton component. One session store feeds the auth
 * interceptor on the HTTP client, the auth repository, the sync manager and device-token
 * registration. One Retrofit-built API feeds the remote source, sign-in and registration, and one
 * Room database hands out every DAO. The DAO providers are unscoped, while the two DAO groupings,
 * the seeder, the sync manager and the UI helpers are single instances. Hilt orders construction
 * from the parameters, so the session store exists before the interceptor and client, and the
 * database before any DAO.
 */
package app.di;

import android.content.Context;

import analytics.AnalyticsTracker;

import androidx.room.Room;

import app.auth.repository.AuthRepository;
import app.auth.repository.DaoBundle;
import app.auth.repository.RemoteDataSource;
import app.auth.repository.WorkoutDaoImpl;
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
import app.remote.AuthInterceptor;
import app.remote.KlanApi;
import app.remote.SessionStore;
import app.seed.CommunitySeeder;
import app.sync.DeviceTokenRegistrar;
import app.sync.SyncManager;

import com.galmelio.fitness.data.local.database.KlanDatabase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import snackbar.SnackbarManager;

/**
 * The app's singletons, built as SingletonProviderSwitch (Hilt's generated copy) builds them.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {

    /**
     * Built on the application context, so this singleton can outlive every screen without holding
     * an activity.
     */
    @Provides
    @Singleton
    public static SessionStore provideSessionStore(@ApplicationContext Context context) {
        return new SessionStore(context);
    }

    /**
     * The interceptor shares its SessionStore with AuthRepository, so tokens saved at sign-in are
     * seen by later requests.
     */
    @Provides
    @Singleton
    public static AuthInterceptor provideAuthInterceptor(SessionStore sessionStore) {
        return new AuthInterceptor(sessionStore);
    }

    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor) {
        // The auth interceptor comes before the logging one, which logs request and response lines
        // only, so tokens and bodies stay out of the log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order they were added. The logger therefore sees
        // each request after the auth interceptor has changed it, and each response before it
        // does. Connect and read each allow 30 seconds, while the write timeout keeps OkHttp's
        // default.
        return new OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Every call goes through the client above, so it carries both interceptors and the timeouts.
     * GsonConverterFactory maps JSON bodies to and from KlanApi's types.
     */
    @Provides
    @Singleton
    public static Retrofit provideRetrofit(OkHttpClient client) {
        // The klan.server system property, when set, names the server instead (see README). Retrofit
        // needs the base URL to end in '/'.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("klan.server", "https://api.fitness.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * create returns a dynamic proxy that implements the interface; being a singleton, it is built
     * once and shared by all its users here.
     */
    @Provides
    @Singleton
    public static KlanApi provideKlanApi(Retrofit retrofit) {
        return retrofit.create(KlanApi.class);
    }

    @Provides
    @Singleton
    public static RemoteDataSource provideRemoteDataSource(KlanApi api) {
        return new RemoteDataSource(api);
    }

    @Provides
    @Singleton
    public static AuthRepository provideAuthRepository(KlanApi api, SessionStore sessionStore) {
        return new AuthRepository(api, sessionStore);
    }

    /**
     * Room opens the file lazily, on first access, not in build. The destructive fallback applies
     * only to upgrades that start at versions 1 to 4. A missing migration from any later version
     * makes Room throw when the database is opened. Renaming klan_database would start an empty
     * database beside the old file.
     */
    @Provides
    @Singleton
    public static KlanDatabase provideDatabase(@ApplicationContext Context context) {
        // Databases of versions 1 to 4 are recreated instead of migrated.
        return Room.databaseBuilder(context, KlanDatabase.class, "klan_database")
                .fallbackToDestructiveMigrationFrom(1, 2, 3, 4)
                .build();
    }

    /**
     * This provider and the other DAO providers below are unscoped, so Hilt calls the database
     * getter at each injection. Whether the same DAO comes back rests on those getters.
     */
    @Provides
    public static WorkoutDao provideWorkoutDao(KlanDatabase db) {
        return db.getWorkoutDao();
    }

    @Provides
    public static ExerciseDao provideExerciseDao(KlanDatabase db) {
        return db.getExerciseDao();
    }

    @Provides
    public static BodyMetricDao provideBodyMetricDao(KlanDatabase db) {
        return db.getBodyMetricDao();
    }

    @Provides
    public static PersonalRecordDao providePersonalRecordDao(KlanDatabase db) {
        return db.getPersonalRecordDao();
    }

    @Provides
    public static WorkoutTemplateDao provideWorkoutTemplateDao(KlanDatabase db) {
        return db.getWorkoutTemplateDao();
    }

    @Provides
    public static UserDao provideUserDao(KlanDatabase db) {
        return db.getUserDao();
    }

    @Provides
    public static SquadDao provideSquadDao(KlanDatabase db) {
        return db.getSquadDao();
    }

    @Provides
    public static ChallengeDao provideChallengeDao(KlanDatabase db) {
        return db.getChallengeDao();
    }

    @Provides
    public static SocialPostDao provideSocialPostDao(KlanDatabase db) {
        return db.getSocialPostDao();
    }

    @Provides
    public static BuddyPactDao provideBuddyPactDao(KlanDatabase db) {
        return db.getBuddyPactDao();
    }

    /**
     * Groups the five workout-side DAOs into one shared object, which is how SyncManager reaches
     * the local workout data.
     */
    @Provides
    @Singleton
    public static WorkoutDaoImpl provideWorkoutDaoImpl(WorkoutDao workoutDao, ExerciseDao exerciseDao, BodyMetricDao bodyMetricDao,
            PersonalRecordDao personalRecordDao, WorkoutTemplateDao workoutTemplateDao) {
        return new WorkoutDaoImpl(workoutDao, exerciseDao, bodyMetricDao, personalRecordDao, workoutTemplateDao);
    }

    /**
     * Groups the five community DAOs; of the providers here, only the community seeder takes this
     * bundle.
     */
    @Provides
    @Singleton
    public static DaoBundle provideDaoBundle(UserDao userDao, SquadDao squadDao, ChallengeDao challengeDao, SocialPostDao socialPostDao,
            BuddyPactDao buddyPactDao) {
        return new DaoBundle(userDao, squadDao, challengeDao, socialPostDao, buddyPactDao);
    }

    @Provides
    @Singleton
    public static CommunitySeeder provideCommunitySeeder(DaoBundle bundle) {
        return new CommunitySeeder(bundle);
    }

    /**
     * Joins local workouts, the remote source and the session into one sync manager, again given
     * the application context rather than an activity.
     */
    @Provides
    @Singleton
    public static SyncManager provideSyncManager(WorkoutDaoImpl workouts, RemoteDataSource remote, SessionStore sessionStore,
            @ApplicationContext Context context) {
        return new SyncManager(workouts, remote, sessionStore, context);
    }

    /**
     * Registration calls the API directly and reads the same session store as the interceptor.
     */
    @Provides
    @Singleton
    public static DeviceTokenRegistrar provideDeviceTokenRegistrar(KlanApi api, SessionStore sessionStore) {
        return new DeviceTokenRegistrar(api, sessionStore);
    }

    /**
     * Being a singleton, every injection shares one manager, so a message posted anywhere reaches
     * the single collector in observeSnackbarMessages.
     */
    @Provides
    @Singleton
    public static SnackbarManager provideSnackbarManager() {
        return new SnackbarManager();
    }

    @Provides
    @Singleton
    public static AnalyticsTracker provideAnalyticsTracker() {
        return new AnalyticsTracker();
    }
}
