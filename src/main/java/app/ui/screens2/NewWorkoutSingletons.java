/*
 * Keeps ten n0.c_2 values in static fields, each from one i3.d0_2.i call given a distinct int key,
 * a WorkoutComposables2 or ScreenLambdas entry, and false.
 */
package app.ui.screens2;

/**
 * Each field is static final, so it is created once on first class load and shared by every use.
 */
public abstract class NewWorkoutSingletons {
    /**
     * Fields mix WorkoutComposables2 and ScreenLambdas entries. The field letter says nothing
     * about the source.
     */
    public static final n0.c_2 signupLambdaA = i3.d0_2.i(2080484255, WorkoutComposables2.NewWorkoutTitle, false);
    /**
     * Seven of the ten fields draw on WorkoutComposables2, each on a different entry.
     */
    public static final n0.c_2 signupLambdaB = i3.d0_2.i(553463328, WorkoutComposables2.BackIconD, false);
    /**
     * The ScreenLambdas numbers run out of field order too: signupLambdaC takes lambda21,
     * signupLambdaI lambda22 and signupLambdaJ lambda20.
     */
    public static final n0.c_2 signupLambdaC = i3.d0_2.i(660268127, ScreenLambdas.lambda21, false);
    public static final n0.c_2 signupLambdaD = i3.d0_2.i(717433208, WorkoutComposables2.DeleteIcon, false);
    public static final n0.c_2 signupLambdaE = i3.d0_2.i(-56634944, WorkoutComposables2.WorkoutNameLabel, false);
    public static final n0.c_2 signupLambdaF = i3.d0_2.i(1611065864, WorkoutComposables2.SearchLabel, false);
    public static final n0.c_2 signupLambdaG = i3.d0_2.i(243374602, WorkoutComposables2.ListIconB, false);
    public static final n0.c_2 signupLambdaH = i3.d0_2.i(718640887, WorkoutComposables2.RemoveIcon, false);
    public static final n0.c_2 signupLambdaI = i3.d0_2.i(-8412543, ScreenLambdas.lambda22, false);
    public static final n0.c_2 signupLambdaJ = i3.d0_2.i(294527423, ScreenLambdas.lambda20, false);
}
