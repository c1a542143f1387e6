/*
 * Creates each application-wide object on demand. get picks one of sixteen cases by index and
 * builds the object, fetching its dependencies through the provider fields of the owning
 * SingletonComponentImpl, so the graph resolves as a chain of nested get calls. For example, get
 * at index 15 reads the API service (8). That needs the Retrofit instance (9), which needs the
 * client (10), which needs the auth interceptor (11), which needs the session store (12), which
 * needs the application context. The switch keeps only its component and index; whether a result
 * is reused depends on how the component wrapped the switch.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.auth.PushTokenHelper;
import app.auth.repository.AuthRepository;
import app.auth.repository.DaoBundle;
import app.auth.repository.GroupRepository;
import app.auth.repository.WorkoutRepository;
import app.data.dao.ChallengeDao;
import app.data.dao.ExerciseDao;
import app.data.dao.PersonalRecordDao;
import app.data.dao.SocialPostDao;
import app.data.dao.SquadDao;
import app.data.dao.UserDao;
import app.data.dao.WorkoutDao;
import app.data.dao.WorkoutExerciseDao;
import app.data.dao.WorkoutSetDao;
import app.data.dao.WorkoutTemplateDao;
import app.remote.AuthInterceptor;
import app.remote.KlanApi;
import app.remote.SessionStore;
import app.seed.CommunitySeeder;
import app.sync.DeviceTokenRegistrar;
import app.sync.SyncManager;

import com.galmelio.fitness.data.local.database.KlanDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SingletonProviderSwitch implements q7.a_2 {
    public final SingletonComponentImpl singletonComponent;
    public final int index;

    public SingletonProviderSwitch(SingletonComponentImpl singletonComponent, int index) {
        this.singletonComponent = singletonComponent;
        this.index = index;
    }

    @Override
    public Object get() {
        int i = 0;
        switch (index) {
            case 0: {
                // The seeder is built over the DaoBundle of index 1, reached through
                // daoGroupProvider.
                DaoBundle daoBundle = (DaoBundle) singletonComponent.daoGroupProvider.get();
                return new CommunitySeeder(daoBundle);
            }

            case 1: {
                // The database provider is read once per DAO, five reads in all, and each DAO is
                // passed to i3.w_2.j before use. The bundle takes them in the order user, squad,
                // challenge, social post, exercise.
                KlanDatabase database = (KlanDatabase) singletonComponent.klanDatabaseProvider.get();
                UserDao userDao = database.getUserDao();
                i3.w_2.j(userDao);
                KlanDatabase database1 = (KlanDatabase) singletonComponent.klanDatabaseProvider.get();
                SquadDao squadDao = database1.getSquadDao();
                i3.w_2.j(squadDao);
                KlanDatabase database2 = (KlanDatabase) singletonComponent.klanDatabaseProvider.get();
                ChallengeDao challengeDao = database2.getChallengeDao();
                i3.w_2.j(challengeDao);
                KlanDatabase database3 = (KlanDatabase) singletonComponent.klanDatabaseProvider.get();
                SocialPostDao socialPostDao = database3.getSocialPostDao();
                i3.w_2.j(socialPostDao);
                KlanDatabase database4 = (KlanDatabase) singletonComponent.klanDatabaseProvider.get();
                ExerciseDao exerciseDao = database4.getExerciseDao();
                i3.w_2.j(exerciseDao);
                return new DaoBundle(userDao, squadDao, challengeDao, socialPostDao, exerciseDao);
            }

            case 2: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                // Uses the application context and the fixed name klan_database, which Room uses
                // as the database file name, so all builds open the same file.
                RoomDatabase.Builder<KlanDatabase> builder = Room.databaseBuilder(context, KlanDatabase.class, "klan_database");
                // Databases of these versions are recreated instead of migrated
                int[] versions = {1, 2, 3, 4};
                // Registers each of the four versions in turn, with i going from 0 to 3.
                for (; i < 4; i++) {
                    int version = versions[i];
                    builder.fallbackToDestructiveMigrationFrom(version);
                }
                return builder.build();
            }

            case 3:
                // Wraps this switch, whose index is 3, with index 0; nothing else is built.
                return new ProviderIndex(this, 0);

            case 4: {
                // Follows the same pattern as case 1 with the five workout-side DAOs. They are
                // passed to WorkoutRepository in the order workout, personal record, workout
                // exercise, set, template.
                KlanDatabase database = (KlanDatabase) singletonComponent.klanDatabaseProvider.get();
                WorkoutDao workoutDao = database.getWorkoutDao();
                i3.w_2.j(workoutDao);
                KlanDatabase database1 = (KlanDatabase) singletonComponent.klanDatabaseProvider.get();
                PersonalRecordDao personalRecordDao = database1.getPersonalRecordDao();
                i3.w_2.j(personalRecordDao);
                KlanDatabase database2 = (KlanDatabase) singletonComponent.klanDatabaseProvider.get();
                WorkoutExerciseDao workoutExerciseDao = database2.getWorkoutExerciseDao();
                i3.w_2.j(workoutExerciseDao);
                KlanDatabase database3 = (KlanDatabase) singletonComponent.klanDatabaseProvider.get();
                WorkoutSetDao workoutSetDao = database3.getWorkoutSetDao();
                i3.w_2.j(workoutSetDao);
                KlanDatabase database4 = (KlanDatabase) singletonComponent.klanDatabaseProvider.get();
                WorkoutTemplateDao workoutTemplateDao = database4.getWorkoutTemplateDao();
                i3.w_2.j(workoutTemplateDao);
                return new WorkoutRepository(workoutDao, personalRecordDao, workoutExerciseDao, workoutSetDao, workoutTemplateDao);
            }

            case 5:
                // Wraps this switch, whose index is 5, with index 1.
                return new ProviderIndex(this, 1);

            case 6: {
                // Pulls the WorkoutRepository of index 4, the GroupRepository of index 7, the
                // SessionStore of index 12 and the application context.
                WorkoutRepository workoutRepository = (WorkoutRepository) singletonComponent.secondDaoGroupProvider.get();
                GroupRepository groupRepository = (GroupRepository) singletonComponent.groupRepositoryProvider.get();
                SessionStore sessionStore = (SessionStore) singletonComponent.sessionStoreProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new SyncManager(workoutRepository, groupRepository, sessionStore, context);
            }

            case 7: {
                KlanApi api = (KlanApi) singletonComponent.apiServiceProvider.get();
                // GroupRepository is built on the API service of index 8 alone.
                return new GroupRepository(api);
            }

            case 8: {
                Retrofit retrofit = (Retrofit) singletonComponent.retrofitProvider.get();
                // Retrofit.create returns an implementation of the KlanApi interface backed by the
                // Retrofit instance of index 9.
                KlanApi api = retrofit.create(KlanApi.class);
                return api;
            }

            case 9: {
                v8.d0_2 client = (v8.d0_2) singletonComponent.okHttpClientProvider.get();
                // The base URL ends in a slash, as Retrofit requires for relative endpoint paths.
                // Response bodies are converted with Gson.
                Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.fitness.example/")
                        .client(client).addConverterFactory(GsonConverterFactory.create()).build();
                return retrofit;
            }

            case 10: {
                AuthInterceptor authInterceptor = (AuthInterceptor) singletonComponent.authInterceptorProvider.get();
                // The interceptor from index 11 is added to builder.c before the logging object,
                // so the list holds them in that order.
                v8.c0 builder = new v8.c0();
                builder.c.add(authInterceptor);
                h9.b_2 logging = new h9.b_2();
                // Logs request and response lines only, so tokens and bodies stay out of the log
                logging.c = 2;
                builder.c.add(logging);
                TimeUnit unit = TimeUnit.SECONDS;
                // Both builder.r and builder.s are set from w8.b_2.b with the same unit, seconds.
                builder.r = w8.b_2.b(unit);
                builder.s = w8.b_2.b(unit);
                return new v8.d0_2(builder);
            }

            case 11: {
                // This SessionStore comes from the same sessionStoreProvider field used by the
                // sync manager, AuthRepository, DeviceTokenRegistrar and several view models.
                SessionStore sessionStore = (SessionStore) singletonComponent.sessionStoreProvider.get();
                return new AuthInterceptor(sessionStore);
            }

            case 12: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                return new SessionStore(context);
            }

            case 13: {
                // Index 13, stored in authRepositoryProvider, builds a DeviceTokenRegistrar, not
                // the AuthRepository.
                KlanApi api = (KlanApi) singletonComponent.apiServiceProvider.get();
                SessionStore sessionStore = (SessionStore) singletonComponent.sessionStoreProvider.get();
                return new DeviceTokenRegistrar(api, sessionStore);
            }

            case 14:
                // This is the only case with no dependencies.
                return new PushTokenHelper();

            case 15: {
                // Index 15, stored in userRepositoryProvider, is where the AuthRepository comes
                // from.
                KlanApi api = (KlanApi) singletonComponent.apiServiceProvider.get();
                SessionStore sessionStore = (SessionStore) singletonComponent.sessionStoreProvider.get();
                return new AuthRepository(api, sessionStore);
            }

            default:
                // Indexes outside 0 to 15, such as 16, fail with an AssertionError carrying the
                // index.
                throw new AssertionError(index);
        }
    }
}
