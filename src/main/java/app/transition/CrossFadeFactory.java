/*
 * Picks how a loaded result reaches a target: an ActiveWorkoutState not served from the memory
 * cache gets a CrossFadeTransition with the configured duration, and every other result, including
 * an ErrorRequest, gets a NoTransition that hands its drawable over directly. Equality and hashing
 * use the duration and forceAnimation, so two factories with the same duration compare equal.
 */
package app.transition;

import app.decode.DataSource;
import app.request.ActiveWorkoutState;
import app.request.LoadRequest;

/**
 * A [TransitionFactory] that creates transitions which cross-fade between [Drawable]s.
 *
 * @param durationMillis The duration of the cross-fade animation, in milliseconds.
 */
public final class CrossFadeFactory implements TransitionFactory {

    public final int durationMillis;

    public CrossFadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;

        // Zero or negative durations are rejected here, e.g. new CrossFadeFactory(0) throws
        // IllegalArgumentException.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final Transition create(Target target, LoadRequest result) {
        boolean noTransition;
        if (!(result instanceof ActiveWorkoutState)
                || ((ActiveWorkoutState) result).dataSource == DataSource.MEMORY_CACHE) {
            // Only animate an [ActiveWorkoutState] that was loaded from
            // anything but the memory cache.
            noTransition = true;
        } else
            noTransition = false;

        if (noTransition) {
            return new NoTransition(target, result);
        } else {
            // forceAnimation fills CrossFadeTransition's isFirstResource parameter, which that
            // class passes on to CrossFadeDrawable.
            return new CrossFadeTransition(
                    target,
                    result,
                    durationMillis,
                    forceAnimation);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CrossFadeFactory)) return false;

        CrossFadeFactory other = (CrossFadeFactory) o;
        return durationMillis == other.durationMillis
                && forceAnimation == other.forceAnimation;
    }

    @Override
    public final int hashCode() {
        int result = durationMillis;
        // With forceAnimation false, a 300 ms factory hashes to 31 * 300 + Boolean.hashCode(false)
        // = 9300 + 1237 = 10537.
        result = 31 * result + Boolean.hashCode(forceAnimation);
        return result;
    }


    /**
     * Final with initializer false, so every instance holds the same value even though create,
     * equals and hashCode read it.
     */
    public final boolean forceAnimation = false;
}
