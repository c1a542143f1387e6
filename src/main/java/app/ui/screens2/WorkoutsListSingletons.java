/*
 * Holds three ComposableLambda constants, each wrapping one member of FitnessScreenContent.
 * Because they are static final, every caller gets the same instance instead of building a new one
 * on each use.
 */
package app.ui.screens2;

import composable.ComposableLambda;
import utils.ComposableLambdas;

/**
 * Three shared lambdas, each built once when the class loads.
 */
public abstract class WorkoutsListSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdas.composableLambda(1003408575, FitnessScreenContent.WORKOUTS_TITLE, false);
    /**
     * lambda2 and lambda3 wrap two different button members, NEW_WORKOUT_BUTTON and its DEFAULT
     * counterpart. They are not interchangeable.
     */
    public static final ComposableLambda lambda2 = ComposableLambdas.composableLambda(1731054189, FitnessScreenContent.NEW_WORKOUT_BUTTON, false);
    public static final ComposableLambda lambda3 = ComposableLambdas.composableLambda(-244716074, FitnessScreenContent.NEW_WORKOUT_BUTTON_DEFAULT, false);
}
