package app.transition;

import app.request.LoadRequest;

/** A factory that creates a [Transition] for each request. */
public interface TransitionFactory {

    /** A shared factory whose transitions perform no animation. */
    NoTransitionFactory NONE = new NoTransitionFactory();

    /**
     * Called for each request; the returned transition delivers result to target.
     */
    Transition create(Target target, LoadRequest result);

}
