/*
 * Creates a NoTransition for every target and result pair.
 */
package app.transition;

import app.request.LoadRequest;

/**
 * A [TransitionFactory] that always creates a [NoTransition].
 */
public final class NoTransitionFactory implements TransitionFactory {

    @Override
    public final Transition create(Target target, LoadRequest result) {
        return new NoTransition(target, result);
    }

    /**
     * Every instance compares equal and shares the class's hash, so the shared NONE instance
     * matches any other.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof NoTransitionFactory;
    }

    @Override
    public final int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }
}
