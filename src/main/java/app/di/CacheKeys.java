/*
 * Holds thirteen static constants, each built once when the class loads. Each is made by passing
 * an int, a lambda taken from DialogButtonLambda, UpdateMessageLambda or NavComposableLambda, and
 * false to i3.d0_2.i. The class is abstract and has no members besides these fields, so it is only
 * read statically.
 */
package app.di;

public abstract class CacheKeys {

    /**
     * The ints differ across all thirteen constants. Five constants use dialog button lambdas, six
     * use update message lambdas and two use nav route lambdas.
     */
    public static final n0.c_2 memoKeyA = i3.d0_2.i(-1092324730, DialogButtonLambda.dialogButtonA, false);

    public static final n0.c_2 memoKeyB = i3.d0_2.i(1234837640, DialogButtonLambda.dialogButtonB, false);

    public static final n0.c_2 memoKeyC = i3.d0_2.i(1658273805, UpdateMessageLambda.updateMessageA, false);

    public static final n0.c_2 memoKeyD = i3.d0_2.i(-1473112306, UpdateMessageLambda.updateMessageB, false);

    public static final n0.c_2 memoKeyE = i3.d0_2.i(-1570243089, DialogButtonLambda.dialogButtonC, false);

    public static final n0.c_2 memoKeyF = i3.d0_2.i(1449800561, DialogButtonLambda.dialogButtonD, false);

    public static final n0.c_2 memoKeyG = i3.d0_2.i(350062006, UpdateMessageLambda.updateMessageC, false);

    public static final n0.c_2 memoKeyH = i3.d0_2.i(1860083831, UpdateMessageLambda.updateMessageD, false);

    public static final n0.c_2 memoKeyI = i3.d0_2.i(-1985569906, DialogButtonLambda.dialogButtonE, false);

    public static final n0.c_2 memoKeyJ = i3.d0_2.i(-65264811, UpdateMessageLambda.updateMessageE, false);

    public static final n0.c_2 memoKeyK = i3.d0_2.i(1444757014, UpdateMessageLambda.updateMessageF, false);

    public static final n0.c_2 memoKeyL = i3.d0_2.i(-41858434, NavComposableLambda.navRouteA, false);

    public static final n0.c_2 memoKeyM = i3.d0_2.i(1722712234, NavComposableLambda.navRouteB, false);
}
