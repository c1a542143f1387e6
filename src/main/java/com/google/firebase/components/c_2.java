/*
 * Defers one of three static calls as a Runnable. It stores a case number, a target and an
 * argument. On run, case 0 and case 1 pass the target, cast to OptionalProvider or LazySet, with a
 * Provider argument to ComponentRuntime. Any other case passes a Map.Entry and an Event to
 * EventBus.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class c_2 implements Runnable {
    public final int l;
    public final Object n;
    public final Object m;

    /**
     * The parameter order (target, case, argument) differs from the field order, so callers must
     * pass the case number second.
     */
    public c_2(Object target, int caseId, Object argument) {
        this.l = caseId;
        this.n = target;
        this.m = argument;
    }

    @Override
    public final void run() {
        int caseId = this.l;
        Object argument = this.m;
        Object target = this.n;
        switch (caseId) {
            case 0:
                ComponentRuntime.d((OptionalProvider) target, (Provider) argument);
                return;
            case 1:
                ComponentRuntime.c((LazySet) target, (Provider) argument);
                return;
            // Catches every case other than 0 and 1. If the stored objects do not match the casts
            // for the case, run throws ClassCastException.
            default:
                EventBus.a((Map.Entry) target, (Event) argument);
                return;
        }
    }
}
