/*
 * Holds fifteen composable lambda instances as static fields. Each one wraps a body from
 * WorkoutComposables2, AuthScreenLambdaBodies or ContentSlot through i3.d0_2.i, with its own fixed
 * int key and false.
 */
package app.ui.screens2;

public abstract class HomeSingletons {
    /**
     * The numbers in field names do not match the keys passed in; for example Lambda$287013603
     * uses 1937572211. All fifteen keys differ from each other.
     */
    public static final n0.c_2 Lambda$287013603 = i3.d0_2.i(1937572211, WorkoutComposables2.DateLabel, false);
    public static final n0.c_2 Lambda$1855970143 = i3.d0_2.i(1985673833, AuthScreenLambdaBodies.lambda3, false);
    public static final n0.c_2 Lambda$221507221 = i3.d0_2.i(428493793, AuthScreenLambdaBodies.lambda4, false);
    public static final n0.c_2 Lambda$_213118095 = i3.d0_2.i(-329132813, AuthScreenLambdaBodies.lambda5, false);
    public static final n0.c_2 Lambda$_1666595694 = i3.d0_2.i(-744459630, AuthScreenLambdaBodies.lambda6, false);
    public static final n0.c_2 Lambda$_1628238047 = i3.d0_2.i(-1283940653, AuthScreenLambdaBodies.lambda7, false);
    public static final n0.c_2 Lambda$_1768638572 = i3.d0_2.i(1458684260, WorkoutComposables2.DoneLabel, false);
    public static final n0.c_2 Lambda$1454078569 = i3.d0_2.i(-1522875174, WorkoutComposables2.ViewAllLabel, false);
    public static final n0.c_2 Lambda$_2044405 = i3.d0_2.i(967941375, AuthScreenLambdaBodies.lambda8, false);
    public static final n0.c_2 Lambda$_1957080851 = i3.d0_2.i(-1575113264, ContentSlot.slot27, false);
    public static final n0.c_2 Lambda$_2136836534 = i3.d0_2.i(-1990440081, ContentSlot.slot28, false);
    public static final n0.c_2 Lambda$1988057674 = i3.d0_2.i(289969930, ContentSlot.slot29, false);
    /**
     * lambda0 to lambda2 are wrapped last although lambda3 onward come first; static fields
     * initialise in declaration order.
     */
    public static final n0.c_2 Lambda$125203714 = i3.d0_2.i(-1892863044, AuthScreenLambdaBodies.lambda0, false);
    public static final n0.c_2 Lambda$1108837945 = i3.d0_2.i(1986777435, AuthScreenLambdaBodies.lambda1, false);
    public static final n0.c_2 Lambda$618690314 = i3.d0_2.i(-1559757308, AuthScreenLambdaBodies.lambda2, false);
}
