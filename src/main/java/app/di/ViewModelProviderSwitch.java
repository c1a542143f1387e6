/*
 * Creates one view model per get call, choosing the class by index 0 to 14 as assigned in
 * ViewModelComponentImpl. Its constructor arguments come from the singleton component's provider
 * fields. Every case calls new, so the view model is fresh each time, while its repositories and
 * stores come from whatever those shared providers return.
 */
package app.di;

import app.auth.PushTokenHelper;
import app.auth.repository.AuthRepository;
import app.auth.repository.GroupRepository;
import app.auth.repository.WorkoutRepository;
import app.remote.SessionStore;
import app.sync.SyncManager;

import com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel;
import com.galmelio.fitness.ui.screens.AuthViewModel;
import com.galmelio.fitness.ui.screens.BuddyViewModel;
import com.galmelio.fitness.ui.screens.ChallengesViewModel;
import com.galmelio.fitness.ui.screens.EliteViewModel;
import com.galmelio.fitness.ui.screens.FeedViewModel;
import com.galmelio.fitness.ui.screens.HomeViewModel;
import com.galmelio.fitness.ui.screens.KlanDetailViewModel;
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel;
import com.galmelio.fitness.ui.screens.NutritionViewModel;
import com.galmelio.fitness.ui.screens.ProfileViewModel;
import com.galmelio.fitness.ui.screens.ProgressViewModel;
import com.galmelio.fitness.ui.screens.SquadsViewModel;
import com.galmelio.fitness.ui.screens.WorkoutDetailViewModel;
import com.galmelio.fitness.ui.screens.WorkoutsViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ViewModelProviderSwitch implements q7.a_2 {
    public final SingletonComponentImpl singletonComponent;
    public final int index;

    public ViewModelProviderSwitch(SingletonComponentImpl singletonComponent, int index) {
        this.singletonComponent = singletonComponent;
        this.index = index;
    }

    @Override
    public Object get() {
        // Each dependency is read at the moment the view model is made, not when the switch is
        // constructed.
        switch (index) {
            case 0:
                // Reads secondDaoGroupProvider for the WorkoutRepository and
                // workoutSessionProvider for the SyncManager; these field names differ from the
                // types they supply.
                return new ActiveWorkoutViewModel((WorkoutRepository) singletonComponent.secondDaoGroupProvider.get(), (GroupRepository) singletonComponent.groupRepositoryProvider.get(), (SyncManager) singletonComponent.workoutSessionProvider.get());
            case 1:
                // The AuthRepository comes from userRepositoryProvider and the PushTokenHelper
                // from tokenProvider. Reading authRepositoryProvider here would give a
                // DeviceTokenRegistrar and fail the cast.
                return new AuthViewModel((AuthRepository) singletonComponent.userRepositoryProvider.get(), (PushTokenHelper) singletonComponent.tokenProvider.get());
            case 2:
                // Cases 2 to 5, 7 and 12 each need only the GroupRepository.
                return new BuddyViewModel((GroupRepository) singletonComponent.groupRepositoryProvider.get());
            case 3:
                return new ChallengesViewModel((GroupRepository) singletonComponent.groupRepositoryProvider.get());
            case 4:
                return new EliteViewModel((GroupRepository) singletonComponent.groupRepositoryProvider.get());
            case 5:
                return new FeedViewModel((GroupRepository) singletonComponent.groupRepositoryProvider.get());
            case 6:
                // HomeViewModel takes four dependencies, in the order workout repository, group
                // repository, session store, sync manager.
                return new HomeViewModel((WorkoutRepository) singletonComponent.secondDaoGroupProvider.get(), (GroupRepository) singletonComponent.groupRepositoryProvider.get(), (SessionStore) singletonComponent.sessionStoreProvider.get(), (SyncManager) singletonComponent.workoutSessionProvider.get());
            case 7:
                return new KlanDetailViewModel((GroupRepository) singletonComponent.groupRepositoryProvider.get());
            case 8:
                return new NewWorkoutViewModel((WorkoutRepository) singletonComponent.secondDaoGroupProvider.get());
            case 9:
                // The third argument is the PushTokenHelper of index 14 in
                // SingletonProviderSwitch.
                return new NutritionViewModel((GroupRepository) singletonComponent.groupRepositoryProvider.get(), (SessionStore) singletonComponent.sessionStoreProvider.get(), (PushTokenHelper) singletonComponent.tokenProvider.get());
            case 10:
                // ProfileViewModel has the most arguments, six, the last being the application
                // context from the context module.
                return new ProfileViewModel((WorkoutRepository) singletonComponent.secondDaoGroupProvider.get(), (GroupRepository) singletonComponent.groupRepositoryProvider.get(), (AuthRepository) singletonComponent.userRepositoryProvider.get(), (SessionStore) singletonComponent.sessionStoreProvider.get(), (SyncManager) singletonComponent.workoutSessionProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
            case 11:
                // Cases 8, 11 and 14 need only the WorkoutRepository.
                return new ProgressViewModel((WorkoutRepository) singletonComponent.secondDaoGroupProvider.get());
            case 12:
                return new SquadsViewModel((GroupRepository) singletonComponent.groupRepositoryProvider.get());
            case 13:
                // Takes the WorkoutRepository and the SessionStore, in that order.
                return new WorkoutDetailViewModel((WorkoutRepository) singletonComponent.secondDaoGroupProvider.get(), (SessionStore) singletonComponent.sessionStoreProvider.get());
            case 14:
                return new WorkoutsViewModel((WorkoutRepository) singletonComponent.secondDaoGroupProvider.get());
            default:
                // Any index past 14, such as 15, fails with an AssertionError carrying the index.
                throw new AssertionError(index);
        }
    }
}
