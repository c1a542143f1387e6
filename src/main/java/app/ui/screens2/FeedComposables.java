/*
 * Holds four shared ComposableContent constants for the feed. Each is built once, when the class
 * initializes, by ComposableLambdas.create from a numeric key, a content lambda and the flag
 * false, so every caller reuses the same instances.
 */
package app.ui.screens2;

import app.compose.utils.ComposableLambdas;
import content.ComposableContent;

public abstract class FeedComposables {
    public static final ComposableContent feedContentOne = ComposableLambdas.create(-468645897, ContentSlot.slot24, false);
    public static final ComposableContent feedContentTwo = ComposableLambdas.create(-388358404, ContentSlot.slot25, false);
    public static final ComposableContent feedContentThree = ComposableLambdas.create(-2055071584, ContentSlot.slot26, false);
    public static final ComposableContent feedContentFour = ComposableLambdas.create(1132626609, WorkoutComposables2.JoinedLabel, false);
}
