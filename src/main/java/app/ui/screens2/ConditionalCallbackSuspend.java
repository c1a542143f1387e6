package app.ui.screens2;

// Side-effect wrappers
public final class ConditionalCallbackSuspend extends x7.i_2 implements d8.e_2 {
    /**
     * Holds the callback and the state holder captured at launch; create copies both into each new
     * instance.
     */
    public final d8.a_2 callback;
    public final g0.l3_2 stateHolder;

    public ConditionalCallbackSuspend(d8.a_2 callback, g0.l3_2 stateHolder, v7.e_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.stateHolder = stateHolder;
    }

    public final v7.e_2 create(Object obj, v7.e_2 continuation) {
        return new ConditionalCallbackSuspend(this.callback, this.stateHolder, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend to completion and returns Unit; nothing in this body suspends.
        ConditionalCallbackSuspend suspendLambda = (ConditionalCallbackSuspend) create((m8.a0_2) obj, (v7.e_2) obj2);
        r7.n_2 unit = r7.n_2.a;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        i3.b0.n(obj);
        int stable = AuthScreen.stable;
        // The state is read once per launch, so a later switch to isSuccess does not fire the
        // callback unless the block runs again.
        if (((AuthState) this.stateHolder.getValue()).isSuccess) {
            this.callback.invoke();
        }
        return r7.n_2.a;
    }
}
