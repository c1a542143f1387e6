/*
 * Keeps seven holders as static final fields, each created once at class load by i3.d0_2.i from a
 * fixed key and a content value. The first two take WorkoutComposables2 content, and the rest take
 * ContentSlot.slot8 to slot12.
 */
package app.ui.screens2;

public abstract class BuddyPactsSingletons {

    /**
     * Created once when the class loads. Each holder pairs a distinct fixed key with one content
     * slot, and all pass false as the final argument.
     */
    public static final n0.c_2 headerLambda = i3.d0_2.i(-956476940, WorkoutComposables2.BuddiesTitle, false);

    public static final n0.c_2 rowLambda = i3.d0_2.i(-623175563, WorkoutComposables2.BackArrow, false);

    public static final n0.c_2 footerLambda = i3.d0_2.i(-1250496067, ContentSlot.slot8, false);

    public static final n0.c_2 emptyLambda = i3.d0_2.i(518927343, ContentSlot.slot9, false);

    public static final n0.c_2 errorLambda = i3.d0_2.i(-1888908620, ContentSlot.slot10, false);

    public static final n0.c_2 loadingLambda = i3.d0_2.i(-2064635683, ContentSlot.slot11, false);

    public static final n0.c_2 actionLambda = i3.d0_2.i(-1010411261, ContentSlot.slot12, false);
}
