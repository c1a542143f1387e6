/*
 * Delivers a result to its target at once with no animation, as a ready drawable for an
 * ActiveWorkoutState or as a failure for an ErrorRequest.
 */
package app.transition;

import app.request.ActiveWorkoutState;
import app.request.ErrorRequest;
import app.request.LoadRequest;

/**
 * A no-op [Transition] that does not perform an animation.
 */
public final class NoTransition  implements Transition  {

    public final Target target;
    public final LoadRequest dataSource;

    public NoTransition(Target target, LoadRequest dataSource) {
        this.target = target;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        // Success reads the drawable field directly, failure calls getDrawable(); other subtypes
        // reach neither callback.
        if (dataSource instanceof ActiveWorkoutState)
            target.onResourceReady(((ActiveWorkoutState) dataSource).drawable);
        else if (dataSource instanceof ErrorRequest)
            target.onLoadFailed(dataSource.getDrawable());
    }
}
