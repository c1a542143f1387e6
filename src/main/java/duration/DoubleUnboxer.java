/*
 * Identity conversion for double-valued metrics: it unboxes the stored Double and boxes it again
 * unchanged.
 */
package duration;

public final class DoubleUnboxer implements DoubleFunction {
    public DoubleUnboxer() {
    }

    @Override
    public final Object invoke( Object obj) {
        double it = ((Double) obj).doubleValue();
        return Double.valueOf(it);
    }
}
