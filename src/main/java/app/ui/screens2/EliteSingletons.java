/*
 * Seven static n0.c_2 fields, each set once from i3.d0_2.i with its own integer key, a content
 * entry and false. The five ContentSlot entries, slot19 to slot23, follow on from slot18, the last
 * one ChallengesSingletons uses, so the two classes share no slot. Unlike ChallengesSingletons, it
 * has no dialogLambda.
 */
package app.ui.screens2;

public abstract class EliteSingletons {

    /**
     * Built once when the class is initialised. The first two holders use WorkoutComposables2
     * content, and the rest use ContentSlot entries.
     */
    public static final n0.c_2 headerLambda = i3.d0_2.i(-569915435, WorkoutComposables2.EliteLabel, false);

    public static final n0.c_2 rowLambda = i3.d0_2.i(765030169, WorkoutComposables2.ExerciseIcon, false);

    public static final n0.c_2 footerLambda = i3.d0_2.i(-828830816, ContentSlot.slot19, false);

    public static final n0.c_2 emptyLambda = i3.d0_2.i(-885696162, ContentSlot.slot20, false);

    public static final n0.c_2 errorLambda = i3.d0_2.i(1233354813, ContentSlot.slot21, false);

    public static final n0.c_2 loadingLambda = i3.d0_2.i(-485122766, ContentSlot.slot22, false);

    public static final n0.c_2 actionLambda = i3.d0_2.i(763033632, ContentSlot.slot23, false);
}
