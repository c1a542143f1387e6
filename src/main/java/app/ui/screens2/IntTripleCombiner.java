/*
 * A four-argument suspend block that turns an int seed and two nullable Integers into a
 * ValueTriple of three Integers. Each invoke creates a new instance, stores its arguments in that
 * instance's fields and runs invokeSuspend immediately, so separate calls never share state. A
 * null left or right becomes 0; for example, seed 7, left null and right 3 yield (7, 0, 3).
 */
package app.ui.screens2;

import app.compose.utils.RemoveIconFactory;
import core.Unit;
import core.ValueTriple;
import coroutines.Continuation;
import functions.QuadFunction;
import lambdas.SuspendBlock;

public final class IntTripleCombiner extends SuspendBlock implements QuadFunction {
    public int seed;
    public Integer left;
    public Integer right;

    @Override
    public final Object invoke(Object seedValue, Object leftValue, Object rightValue, Object continuation) {
        Continuation completion = (Continuation) continuation;
        IntTripleCombiner combiner = new IntTripleCombiner(4, completion);
        // The seed is read through Number, so any boxed numeric type is accepted. left and right
        // must be Integer or null, or the cast throws ClassCastException.
        combiner.seed = ((Number) seedValue).intValue();
        combiner.left = (Integer) leftValue;
        combiner.right = (Integer) rightValue;

        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        RemoveIconFactory.throwOnFailure(value);

        int seed = this.seed;
        Integer left = this.left;
        Integer right = this.right;

        Integer integer = new Integer(seed);
        int leftValue = left != null ? left.intValue() : 0;
        Integer integer2 = new Integer(leftValue);
        int rightValue = right != null ? right.intValue() : 0;
        Integer integer3 = new Integer(rightValue);

        return new ValueTriple(integer, integer2, integer3);
    }

    public IntTripleCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
