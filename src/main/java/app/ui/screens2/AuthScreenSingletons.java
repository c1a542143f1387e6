/*
 * Keeps five holders as static final fields, each made once at class load by i3.d0_2.i from a
 * fixed key, a content value and false.
 */
package app.ui.screens2;

/**
 * It is abstract with only static members, so it is reached only through its fields.
 */
public abstract class AuthScreenSingletons {

    /**
     * Each holder is built once at class initialisation from its own fixed key. Four of them use
     * WorkoutComposables2 content, and the last uses ContentSlot.
     */
    public static final n0.c_2 headerLambda = i3.d0_2.i(-1357522370, WorkoutComposables2.EmailLabel, false);

    public static final n0.c_2 rowLambda = i3.d0_2.i(-708929600, WorkoutComposables2.EmailIcon, false);

    public static final n0.c_2 footerLambda = i3.d0_2.i(-233274901, WorkoutComposables2.BackIcon, false);

    public static final n0.c_2 emptyLambda = i3.d0_2.i(262293700, WorkoutComposables2.CodeLabel, false);

    public static final n0.c_2 errorLambda = i3.d0_2.i(1793825447, ContentSlot.slot7, false);
}
