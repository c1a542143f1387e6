/*
 * A two-argument suspend block that calls refresh on its Refresher each time it runs. invoke makes
 * a fresh instance through create, bound to the given continuation, and runs invokeSuspend
 * directly. invokeSuspend passes the resume result to RemoveIconFactory.throwOnFailure before
 * calling refresh, then returns Unit.
 */
package app.ui.screens2;

import actions.Refresher;
import app.compose.utils.RemoveIconFactory;
import core.Unit;
import coroutines.Continuation;
import functions.SuspendInvoker;
import lambdas.SuspendBlock;
import scopes.LaunchScope;

public final class ScreenActionCoroutine extends SuspendBlock implements SuspendInvoker {
    public final Refresher refresher;

    public ScreenActionCoroutine(Refresher refresher, Continuation continuation) {
        super(2, continuation);
        this.refresher = refresher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScreenActionCoroutine(this.refresher, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast to LaunchScope to match create's signature, but create ignores it and
        // keeps only the refresher.
        return ((ScreenActionCoroutine) create((LaunchScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        RemoveIconFactory.throwOnFailure(result);
        this.refresher.refresh();
        return Unit.INSTANCE;
    }
}
