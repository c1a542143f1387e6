/*
 * Coroutine body that asks a KlanDetailViewModel to load one klan by id. Each run calls loadKlan
 * with the klanId captured at construction, and create copies both fields, so a new run reloads
 * the same id.
 */
package app.ui.screens2;

import com.galmelio.fitness.ui.screens.KlanDetailViewModel;

public final class LoadKlanDetailSuspend extends x7.i_2 implements d8.e_2 {
    public final KlanDetailViewModel viewModel;
    public final String klanId;

    public LoadKlanDetailSuspend(KlanDetailViewModel viewModel, String klanId, v7.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.klanId = klanId;
    }

    public final v7.e_2 create(Object obj, v7.e_2 continuation) {
        return new LoadKlanDetailSuspend(this.viewModel, this.klanId, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        LoadKlanDetailSuspend suspendLambda = (LoadKlanDetailSuspend) create((m8.a0_2) obj, (v7.e_2) obj2);
        r7.n_2 unit = r7.n_2.a;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        i3.b0.n(obj);
        // Nothing here suspends: loadKlan is a plain call made while the body runs, and Unit is
        // returned right after it.
        this.viewModel.loadKlan(this.klanId);
        return r7.n_2.a;
    }
}
