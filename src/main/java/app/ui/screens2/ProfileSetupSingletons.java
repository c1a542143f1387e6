/*
 * Prebuilt composable values for the setup form. Each pairs its own int key with a
 * FitnessScreenContent body (the name and age labels, an icon slot, the cake icon) and passes
 * false.
 */
package app.ui.screens2;

import composable.ComposableLambda;
import utils.ComposableLambdas;

/**
 * Four lambdas, each built once when the class loads. Every reference sees the same instance.
 */
public abstract class ProfileSetupSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdas.composableLambda(1357023614, FitnessScreenContent.NAME_LABEL, false);
    public static final ComposableLambda lambda2 = ComposableLambdas.composableLambda(-501384448, FitnessScreenContent.ICON_SLOT, false);
    public static final ComposableLambda lambda3 = ComposableLambdas.composableLambda(693696807, FitnessScreenContent.AGE_LABEL, false);
    public static final ComposableLambda lambda4 = ComposableLambdas.composableLambda(1469944361, FitnessScreenContent.CAKE_ICON, false);
}
