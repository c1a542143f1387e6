/*
 * Coroutine body that runs a callback once, and only when the AuthState held by stateHolder
 * reports isSuccess at the moment the body executes. A later change to that state does not trigger
 * the callback again from here.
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

// Side-effect wrappers
public final class ConditionalCallbackSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final State stateHolder;

    public ConditionalCallbackSuspend(Function0 callback, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.stateHolder = stateHolder;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalCallbackSuspend(this.callback, this.stateHolder, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so every invocation runs on a new instance that shares
        // the same callback and state holder.
        ConditionalCallbackSuspend suspendLambda = (ConditionalCallbackSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast requires stateHolder to hold an AuthState, or it throws ClassCastException. A
        // false isSuccess returns Unit without calling back.
        if (((AuthState) this.stateHolder.getValue()).isSuccess) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
