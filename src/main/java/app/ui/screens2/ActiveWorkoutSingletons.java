/*
 * Keeps nine holders as static final fields, each made once by i3.d0_2.i from a fixed integer key,
 * a content value and false, so every reader shares one instance instead of building a new one.
 * The class is abstract and has only static members, so it is used only through these fields.
 */
package app.ui.screens2;

// Cached composable lambda instances
public abstract class ActiveWorkoutSingletons {

    /**
     * Each holder is built once, when the class is initialised, from a fixed integer key and a
     * content slot. Keep every key distinct and unchanged so each slot stays tied to its own key.
     */
    public static final n0.c_2 headerLambda = i3.d0_2.i(-1068033104, ContentSlot.slot0, false);

    /**
     * This holder and the next five take ContentSlot.slot1 to slot6 in field order, after
     * headerLambda's slot0.
     */
    public static final n0.c_2 listItemLambda = i3.d0_2.i(-411582277, ContentSlot.slot1, false);

    public static final n0.c_2 footerLambda = i3.d0_2.i(-1720136286, ContentSlot.slot2, false);

    public static final n0.c_2 emptyStateLambda = i3.d0_2.i(662171309, ContentSlot.slot3, false);

    public static final n0.c_2 errorLambda = i3.d0_2.i(-1498013407, ContentSlot.slot4, false);

    public static final n0.c_2 loadingLambda = i3.d0_2.i(-335034406, ContentSlot.slot5, false);

    public static final n0.c_2 actionLambda = i3.d0_2.i(722170451, ContentSlot.slot6, false);

    /**
     * The last two holders take their content from WorkoutComposables2 rather than ContentSlot.
     */
    public static final n0.c_2 dialogLambda = i3.d0_2.i(1961718426, WorkoutComposables2.WeightLabel, false);

    public static final n0.c_2 badgeLambda = i3.d0_2.i(-1779084669, WorkoutComposables2.RepsLabel, false);
}
