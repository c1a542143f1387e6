/*
 * Identity conversion for long-valued metrics: whatever kind is given, it returns the stored Long
 * as an equal Long.
 */
package duration;

public final class LongUnboxer implements DurationFactory {
    public final int kind;

    public LongUnboxer(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke( Object obj) {
        int i = this.kind;
        long it = ((Long) obj).longValue();
        switch (i) {
            default:
                return Long.valueOf(it);
        }
    }
}
