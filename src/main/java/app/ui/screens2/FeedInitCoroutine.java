/*
 * A two-argument suspend lambda whose one job is to start a FeedLoader for its FeedViewModel.
 * invoke builds a fresh copy through create, bound to the given continuation, and runs
 * invokeSuspend at once. invokeSuspend rethrows a failed resume result, launches the loader in the
 * view model's viewModelScope rather than in the invoking scope, and returns Unit without waiting
 * for the launched job.
 */
package app.ui.screens2;

import com.galmelio.fitness.ui.screens.FeedViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FeedInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedViewModel viewModel;

    public FeedInitCoroutine(FeedViewModel feedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = feedViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores its value argument and carries over only the view model, so each run gets
        // its own instance.
        return new FeedInitCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FeedInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FeedViewModel feedViewModel = this.viewModel;
        // Launching in viewModelScope ties the loader's lifetime to the view model: it is
        // cancelled when the view model is cleared, not when the calling scope ends.
        BuildersKt.launch(ViewModelKt.getViewModelScope(feedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedLoader(feedViewModel));
        return Unit.INSTANCE;
    }
}
