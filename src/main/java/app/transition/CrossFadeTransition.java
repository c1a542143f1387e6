/*
 * Builds a CrossFadeDrawable running from the target's current drawable to the result's drawable,
 * then delivers it to the target as a ready resource for an ActiveWorkoutState or as a failure for
 * an ErrorRequest.
 */
package app.transition;

import app.drawable.CrossFadeDrawable;
import app.request.ActiveWorkoutState;
import app.request.ErrorRequest;
import app.request.LoadRequest;

/**
 * A [Transition] that cross-fades between [Drawable]s.
 */
public final class CrossFadeTransition implements Transition {

    public final Target target;
    public final LoadRequest dataSource;
    public final int durationMillis;
    public final boolean isFirstResource;

    public CrossFadeTransition(
            Target target,
            LoadRequest dataSource,
            int durationMillis,
            boolean isFirstResource) {

        this.target = target;
        this.dataSource = dataSource;
        this.durationMillis = durationMillis;
        this.isFirstResource = isFirstResource;

        // Repeats the factory's duration check, so a transition built directly also rejects zero
        // or negative values.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }


    }

    @Override
    public final void run() {
        // The fifth argument is true unless the result is an ActiveWorkoutState whose placeholder
        // was cached; the scale comes from the result's request.
        CrossFadeDrawable crossFadeDrawable = new CrossFadeDrawable(
                target.getDrawable(),
                dataSource.getDrawable(),
                dataSource.getRequest().scale,
                durationMillis,
                !(dataSource instanceof ActiveWorkoutState) || !((ActiveWorkoutState) dataSource).isPlaceholderCached,
                isFirstResource);

        // Any other LoadRequest subtype builds the drawable but reaches neither callback.
        if (dataSource instanceof ActiveWorkoutState)
            target.onResourceReady(crossFadeDrawable);
        else if (dataSource instanceof ErrorRequest)
            target.onLoadFailed(crossFadeDrawable);
    }
}
