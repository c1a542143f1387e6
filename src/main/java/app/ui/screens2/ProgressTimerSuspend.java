/*
 * Coroutine body holding a count and an action. create copies both into a new instance, and invoke
 * runs that instance once and returns Unit.
 */
package app.ui.screens2;

// Calls the action with 0 when the count is positive
public final class ProgressTimerSuspend extends x7.i_2 implements d8.e_2 {
    public final int count;
    public final c1.a_2 action;

    public ProgressTimerSuspend(int count, c1.a_2 action, v7.e_2 continuation) {
        super(2, continuation);
        this.count = count;
        this.action = action;
    }

    public final v7.e_2 create(Object obj, v7.e_2 continuation) {
        return new ProgressTimerSuspend(this.count, this.action, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        ProgressTimerSuspend suspendLambda = (ProgressTimerSuspend) create((m8.a0_2) obj, (v7.e_2) obj2);
        r7.n_2 unit = r7.n_2.a;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        i3.b0.n(obj);
        // Zero and negative counts skip the call. The action must be a c1.b_2 at runtime, or the
        // cast throws ClassCastException.
        if (this.count > 0) {
            ((c1.b_2) this.action).a(0);
        }
        return r7.n_2.a;
    }
}
