/*
 * Keeps twelve n0.c_2 values in static fields, each the result of one i3.d0_2.i call given a
 * distinct int key, a lambda from WorkoutComposables2 or ScreenLambdas, and false. Callers read
 * the fields directly, and the class has no methods of its own.
 */
package app.ui.screens2;

/**
 * Each field is static final, so it is created once when the class first loads and every caller
 * shares that instance.
 */
public abstract class KlanDetailSingletons {
    /**
     * Only authLambdaA draws on WorkoutComposables2, while authLambdaB to authLambdaI take
     * lambda12 to lambda19 in order, one number per letter.
     */
    public static final n0.c_2 authLambdaA = i3.d0_2.i(-835286867, WorkoutComposables2.BackIconC, false);
    public static final n0.c_2 authLambdaB = i3.d0_2.i(2079422426, ScreenLambdas.lambda12, false);
    public static final n0.c_2 authLambdaC = i3.d0_2.i(-885493565, ScreenLambdas.lambda13, false);
    public static final n0.c_2 authLambdaD = i3.d0_2.i(452998690, ScreenLambdas.lambda14, false);
    public static final n0.c_2 authLambdaE = i3.d0_2.i(110841134, ScreenLambdas.lambda15, false);
    public static final n0.c_2 authLambdaF = i3.d0_2.i(797286463, ScreenLambdas.lambda16, false);
    public static final n0.c_2 authLambdaG = i3.d0_2.i(-495103779, ScreenLambdas.lambda17, false);
    public static final n0.c_2 authLambdaH = i3.d0_2.i(-859719778, ScreenLambdas.lambda18, false);
    public static final n0.c_2 authLambdaI = i3.d0_2.i(1663434490, ScreenLambdas.lambda19, false);
    /**
     * authLambdaJ to authLambdaL wrap lambda9 to lambda11, so the field letters do not follow the
     * lambda numbering.
     */
    public static final n0.c_2 authLambdaJ = i3.d0_2.i(-1707196161, ScreenLambdas.lambda9, false);
    public static final n0.c_2 authLambdaK = i3.d0_2.i(733238947, ScreenLambdas.lambda10, false);
    public static final n0.c_2 authLambdaL = i3.d0_2.i(-287056712, ScreenLambdas.lambda11, false);
}
