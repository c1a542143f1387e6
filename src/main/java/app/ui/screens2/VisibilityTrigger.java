/*
 * Coroutine body that runs an action once, and only if a Compose State holds true when the body
 * runs. create copies the action and state into a new instance bound to the given continuation,
 * and invoke creates one and runs it directly. Visibility is read once per run and not observed,
 * so a later change does nothing unless the coroutine is started again.
 */
package app.ui.screens2;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VisibilityTrigger extends SuspendLambda implements Function2 {
    public final Function0 action;
    public final State visibleState;

    public VisibilityTrigger(Function0 action, State visibleState, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VisibilityTrigger(this.action, this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VisibilityTrigger) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The State must hold a Boolean. A null or non-Boolean value throws here, and the action
        // is not run.
        if (((Boolean) this.visibleState.getValue()).booleanValue()) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
