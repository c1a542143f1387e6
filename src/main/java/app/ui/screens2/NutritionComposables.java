/*
 * Holds twelve shared n0.c_2 values, each built once at class initialization by passing an int, a
 * lambda taken from FitnessScreenContent, ScreenLambdas or WorkoutComposables2, and false to
 * i3.d0_2.i. The class is abstract and has no other members, so it cannot be instantiated directly
 * and only its static fields are used.
 */
package app.ui.screens2;

public abstract class NutritionComposables {
    public static final n0.c_2 nutritionLambdaA = i3.d0_2.i(305965575, WorkoutComposables2.BackIconE, false);
    public static final n0.c_2 nutritionLambdaB = i3.d0_2.i(1076909312, FitnessScreenContent.EDIT_GOALS, false);
    public static final n0.c_2 nutritionLambdaC = i3.d0_2.i(-1747417323, FitnessScreenContent.CAL_GOAL, false);
    public static final n0.c_2 nutritionLambdaD = i3.d0_2.i(-1489238018, FitnessScreenContent.PROTEIN_GOAL, false);
    public static final n0.c_2 nutritionLambdaE = i3.d0_2.i(940026467, ScreenLambdas.lambda25, false);
    public static final n0.c_2 nutritionLambdaF = i3.d0_2.i(37481398, ScreenLambdas.lambda26, false);
    public static final n0.c_2 nutritionLambdaG = i3.d0_2.i(1043561960, ScreenLambdas.lambda27, false);
    public static final n0.c_2 nutritionLambdaH = i3.d0_2.i(1157664998, FitnessScreenContent.MEAL_PROMPT, false);
    public static final n0.c_2 nutritionLambdaI = i3.d0_2.i(-111951193, FitnessScreenContent.EGG_EXAMPLE, false);
    public static final n0.c_2 nutritionLambdaJ = i3.d0_2.i(991189537, WorkoutComposables2.ClearIcon, false);
    public static final n0.c_2 nutritionLambdaK = i3.d0_2.i(1827583430, ScreenLambdas.lambda23, false);
    public static final n0.c_2 nutritionLambdaL = i3.d0_2.i(-488813561, ScreenLambdas.lambda24, false);
}
