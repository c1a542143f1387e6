/*
 * Holds a single c6.b_2, constructed with argument 1 when the class initializes.
 */
package l6;

import com.google.android.gms.common.api.Scope;

public abstract class b_2 {
    public static final c6.b_2 a;

    static {
        c6.b_2 builder = new c6.b_2(1);
        new Scope(1, "profile");
        new Scope(1, "email");
        a = builder;
    }
}
