/*
 * Keeps eight static n0.c_2 fields, each set once from i3.d0_2.i with an integer key, a content
 * entry and false. headerLambda takes WorkoutComposables2.ChallengesSection and rowLambda takes
 * BackChevron. The other six take ContentSlot.slot13 to slot18 in declaration order, and no entry
 * is used twice.
 */
package app.ui.screens2;

public abstract class ChallengesSingletons {

    /**
     * These holders are created once at class initialisation and shared. Keep each integer key
     * fixed and distinct, since it is the only thing separating otherwise similar holders.
     */
    public static final n0.c_2 headerLambda = i3.d0_2.i(-1016315464, WorkoutComposables2.ChallengesSection, false);

    public static final n0.c_2 rowLambda = i3.d0_2.i(1443531031, WorkoutComposables2.BackChevron, false);

    public static final n0.c_2 footerLambda = i3.d0_2.i(-114838488, ContentSlot.slot13, false);

    public static final n0.c_2 emptyLambda = i3.d0_2.i(-592608272, ContentSlot.slot14, false);

    public static final n0.c_2 errorLambda = i3.d0_2.i(-343815587, ContentSlot.slot15, false);

    public static final n0.c_2 loadingLambda = i3.d0_2.i(-1418759944, ContentSlot.slot16, false);

    public static final n0.c_2 actionLambda = i3.d0_2.i(1618320303, ContentSlot.slot17, false);

    public static final n0.c_2 dialogLambda = i3.d0_2.i(1045510757, ContentSlot.slot18, false);
}
