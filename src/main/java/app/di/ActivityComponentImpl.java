/*
 * Serves an activity's injection needs by holding the singleton and activity-retained components
 * it was built from and passing them to every builder it creates. View model support is assembled
 * here: getViewModelKeys lists fifteen view model class names, and getHiltInternalFactoryFactory
 * pairs that set with a ViewModelComponentBuilderImpl, so each view model component is created
 * from the same two parent components. Fragment and view builders also receive this component, so
 * children can reach all three levels. All fields are final, and each builder method creates a new
 * builder per call.
 */
package app.di;

import app.fragment.ActivityChildComponentBuilder;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final ActivityComponentImpl selfComponent;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.selfComponent = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new ViewModelComponentBuilderImpl is made on each call and getViewModelKeys runs
        // again, so no builder state carries over between factories.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory
                .newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
    }

    // Class names of all Hilt view models of the app
    @Override
    public Set getViewModelKeys() {
        // Names are in alphabetical order and cover the same fifteen classes, in the same order,
        // as ViewModelComponentImpl.getHiltViewModelMap and the case numbers of
        // ViewModelProviderSwitch.
        String[] remainingKeys = {"com.galmelio.fitness.ui.screens.HomeViewModel", "com.galmelio.fitness.ui.screens.KlanDetailViewModel",
                "com.galmelio.fitness.ui.screens.NewWorkoutViewModel", "com.galmelio.fitness.ui.screens.NutritionViewModel",
                "com.galmelio.fitness.ui.screens.ProfileViewModel", "com.galmelio.fitness.ui.screens.ProgressViewModel",
                "com.galmelio.fitness.ui.screens.SquadsViewModel", "com.galmelio.fitness.ui.screens.WorkoutDetailViewModel",
                "com.galmelio.fitness.ui.screens.WorkoutsViewModel"};
        int n = q6.i_2.n;
        Object[] keys = new Object[15];
        keys[0] = "com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel";
        keys[1] = "com.galmelio.fitness.ui.screens.AuthViewModel";
        keys[2] = "com.galmelio.fitness.ui.screens.BuddyViewModel";
        keys[3] = "com.galmelio.fitness.ui.screens.ChallengesViewModel";
        keys[4] = "com.galmelio.fitness.ui.screens.EliteViewModel";
        keys[5] = "com.galmelio.fitness.ui.screens.FeedViewModel";
        // Copies the nine remaining names into slots 6 through 14, after the six set by hand, so 6
        // + 9 fills the array of 15 exactly. A new view model needs both the array size and the
        // count passed below raised.
        System.arraycopy(remainingKeys, 0, keys, 6, 9);
        return q6.i_2.n(15, keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // This builder is separate from the one inside the factory factory, but both take the same
        // two parents.
        return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment and view builders are the same class, built with the same three components,
        // this one included.
        return new ActivityChildComponentBuilder(singletonComponent, activityRetainedComponent, selfComponent);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ActivityChildComponentBuilder(singletonComponent, activityRetainedComponent, selfComponent);
    }
}
