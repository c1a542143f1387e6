package app.ui.screens2;

import com.galmelio.fitness.ui.screens.FeedViewModel;

import app.compose.utils.CoroutineHelpers;
import app.compose.utils.RemoveIconFactory;
import core.Unit;
import coroutines.Continuation;
import functions.SuspendInvoker;
import lambdas.SuspendBlock;
import scopes.LaunchScope;

/**
 * Startup block for the feed view model. It only launches FeedLoader in the view model's scope and
 * does no loading itself.
 */
public final class FeedInitCoroutine extends SuspendBlock implements SuspendInvoker {
    public final FeedViewModel viewModel;

    public FeedInitCoroutine(FeedViewModel feedViewModel, Continuation continuation) {
        this.viewModel = feedViewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FeedInitCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FeedInitCoroutine) create((LaunchScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        RemoveIconFactory.throwOnFailure(result);
        FeedViewModel feedViewModel = this.viewModel;
        // The launch call returns without waiting for FeedLoader to finish, so this block
        // completes before the feed has loaded.
        CoroutineHelpers.launch(CoroutineHelpers.viewModelScope(feedViewModel), null, 0, new FeedLoader(feedViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
