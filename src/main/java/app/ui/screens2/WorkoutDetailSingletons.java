/*
 * Holds the detail screen's prebuilt composable values in public static fields. These are the back
 * button and the Completed and In progress labels from FitnessScreenContent, plus three
 * HomeComposables bodies that include the exercises header and the resume section. Each call
 * passes false last and a key no other field here uses.
 */
package app.ui.screens2;

import composable.ComposableLambda;
import utils.ComposableLambdas;

/**
 * Six shared lambdas, built once at class initialisation. Each one pairs its own int key with a
 * body from FitnessScreenContent or HomeComposables.
 */
public abstract class WorkoutDetailSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdas.composableLambda(-107765680, FitnessScreenContent.BACK_BUTTON_SQUAD, false);
    public static final ComposableLambda lambda2 = ComposableLambdas.composableLambda(-1580700008, FitnessScreenContent.COMPLETED_LABEL, false);
    public static final ComposableLambda lambda3 = ComposableLambdas.composableLambda(339218465, FitnessScreenContent.IN_PROGRESS_LABEL, false);
    public static final ComposableLambda lambda4 = ComposableLambdas.composableLambda(-702500136, HomeComposables.unusedItem, false);
    public static final ComposableLambda lambda5 = ComposableLambdas.composableLambda(1316429837, HomeComposables.exercisesHeader, false);
    public static final ComposableLambda lambda6 = ComposableLambdas.composableLambda(-489073458, HomeComposables.resumeSection, false);
}
