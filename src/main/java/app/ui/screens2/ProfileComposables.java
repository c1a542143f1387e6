/*
 * Holds four shared ComposableContent constants for the profile screen. Each is created once, when
 * the class initializes, by ComposableLambdas.create from a numeric key, one of
 * WorkoutComposables2's content lambdas and the flag false.
 */
package app.ui.screens2;

import app.compose.utils.ComposableLambdas;
import content.ComposableContent;

public abstract class ProfileComposables {
    public static final ComposableContent contentOne = ComposableLambdas.create(135502278, WorkoutComposables2.ProfileHeader, false);
    public static final ComposableContent contentTwo = ComposableLambdas.create(850723850, WorkoutComposables2.ProfileDetails, false);
    public static final ComposableContent contentThree = ComposableLambdas.create(-1924848186, WorkoutComposables2.SearchPlaceholder, false);
    public static final ComposableContent contentFour = ComposableLambdas.create(-1801944249, WorkoutComposables2.ListIcon, false);
}
