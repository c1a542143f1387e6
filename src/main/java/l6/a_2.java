/*
 * Stateless singleton exposed as a, implementing y5.a_2. equals returns true for the same object
 * and false for anything that is not an a_2; otherwise it returns the combined result of five
 * equalsNullSafe(null, null) calls. hashCode hashes a fixed array of four Boolean.FALSE values and
 * five nulls, so every instance gives the same hash.
 */
package l6;

import app.compose.utils.OnboardingScreensKt;

import java.util.Arrays;

public final class a_2 implements y5.a_2 {

    public static final a_2 a = new a_2();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof a_2)) {
            return false;
        }

        return OnboardingScreensKt.equalsNullSafe(null, null)
                && OnboardingScreensKt.equalsNullSafe(null, null)
                && OnboardingScreensKt.equalsNullSafe(null, null)
                && OnboardingScreensKt.equalsNullSafe(null, null)
                && OnboardingScreensKt.equalsNullSafe(null, null);
    }

    @Override
    public int hashCode() {
        Boolean unset = Boolean.FALSE;
        return Arrays.hashCode(new Object[] { unset, unset, null, unset, unset, null, null, null, null });
    }
}
