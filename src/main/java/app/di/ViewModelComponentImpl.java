/*
 * Maps view model class names to the providers that create them. The constructor makes fifteen
 * ViewModelProviderSwitch objects with indexes 0 to 14, all bound to the singleton component, and
 * getHiltViewModelMap pairs each with its class name. The names and their order match
 * ActivityComponentImpl.getViewModelKeys, and each index matches a case in
 * ViewModelProviderSwitch. Adding a view model therefore means changing all three, along with the
 * counts 15 and 30. The switches are stored unwrapped, so each get on one creates a new view
 * model.
 */
package app.di;

import java.util.Map;

public final class ViewModelComponentImpl extends HiltViewModelMapBase {
    public final ViewModelProviderSwitch activeWorkoutViewModelProvider;
    public final ViewModelProviderSwitch authViewModelProvider;
    public final ViewModelProviderSwitch buddyViewModelProvider;
    public final ViewModelProviderSwitch challengesViewModelProvider;
    public final ViewModelProviderSwitch eliteViewModelProvider;
    public final ViewModelProviderSwitch feedViewModelProvider;
    public final ViewModelProviderSwitch homeViewModelProvider;
    public final ViewModelProviderSwitch klanDetailViewModelProvider;
    public final ViewModelProviderSwitch newWorkoutViewModelProvider;
    public final ViewModelProviderSwitch nutritionViewModelProvider;
    public final ViewModelProviderSwitch profileViewModelProvider;
    public final ViewModelProviderSwitch progressViewModelProvider;
    public final ViewModelProviderSwitch squadsViewModelProvider;
    public final ViewModelProviderSwitch workoutDetailViewModelProvider;
    public final ViewModelProviderSwitch workoutsViewModelProvider;

    public ViewModelComponentImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        // Index order is alphabetical by class name, from ActiveWorkoutViewModel at 0 to
        // WorkoutsViewModel at 14.
        this.activeWorkoutViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 0);
        this.authViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 1);
        this.buddyViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 2);
        this.challengesViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 3);
        this.eliteViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 4);
        this.feedViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 5);
        this.homeViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 6);
        this.klanDetailViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 7);
        this.newWorkoutViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 8);
        this.nutritionViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 9);
        this.profileViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 10);
        this.progressViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 11);
        this.squadsViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 12);
        this.workoutDetailViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 13);
        this.workoutsViewModelProvider = new ViewModelProviderSwitch(singletonComponent, 14);
    }

    // Maps each view model class name to its provider
    @Override
    public Map getHiltViewModelMap() {
        // The expected size passed here equals the fifteen entries added below.
        i3.u_2.i(15, "expectedSize");
        q6.g_2 builder = new q6.g_2();
        // The array gets 30 slots, twice the fifteen entries added below, and the count b starts
        // at 0.
        builder.a = new Object[30];
        builder.b = 0;
        // Every call rebuilds the map, but the values are always the same provider fields set in
        // the constructor.
        builder.a("com.galmelio.fitness.ui.screens.ActiveWorkoutViewModel", activeWorkoutViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.AuthViewModel", authViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.BuddyViewModel", buddyViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.ChallengesViewModel", challengesViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.EliteViewModel", eliteViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.FeedViewModel", feedViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.HomeViewModel", homeViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.KlanDetailViewModel", klanDetailViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.NewWorkoutViewModel", newWorkoutViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.NutritionViewModel", nutritionViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.ProfileViewModel", profileViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.ProgressViewModel", progressViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.SquadsViewModel", squadsViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.WorkoutDetailViewModel", workoutDetailViewModelProvider);
        builder.a("com.galmelio.fitness.ui.screens.WorkoutsViewModel", workoutsViewModelProvider);
        // A recorded duplicate key fails the build
        q6.f_2 duplicateKey = builder.c;
        // If c holds a value before the map is made, that value's a() result is thrown and no map
        // is returned.
        if (duplicateKey != null) {
            throw duplicateKey.a();
        }
        q6.p_2 map = q6.p_2.a(builder.b, builder.a, builder);
        // c is read again after q6.p_2.a, which is handed the builder, so a value placed in c
        // during that call is thrown as well.
        q6.f_2 duplicateKey1 = builder.c;
        if (duplicateKey1 != null) {
            throw duplicateKey1.a();
        }
        // Keys are fully qualified class names, so a lookup must use a name in that form.
        return map;
    }
}
