/*
 * Flow decorator that forwards collection to an upstream flow. Before it does, it wraps the
 * downstream collector in a SessionFlowCollector bound to the store and to a mode number taken
 * from index. The wrapper therefore sees every upstream value before the original collector can.
 */
package app.remote;

import p8.Flow;
import p8.FlowCollector;
import r7.Unit;
import v7.Continuation;
import w7.CoroutineSingletons;

public final class IndexedFlow implements Flow {
    public final Flow flow;
    public final SessionStore store;

    public final int index;

    public IndexedFlow(Flow flow, SessionStore store, int index) {
        this.index = index;
        this.flow = flow;
        this.store = store;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        int index = this.index;
        Flow flow = this.flow;
        SessionStore store = this.store;

        // Indexes 0, 1 and 2 pass through as they are, and every other value, negative ones
        // included, selects mode 3. For example, index 7 behaves exactly like index 3.
        switch (index) {
            case 0: {

                SessionFlowCollector wrapper = new SessionFlowCollector(collector, store, 0);

                Object result = flow.collect(wrapper, continuation);
                // If upstream suspended, its COROUTINE_SUSPENDED marker is handed up so the caller
                // suspends too. Any other completion reports Unit.
                return result == singletons ? result : unit;
            }
            case 1: {

                SessionFlowCollector wrapper = new SessionFlowCollector(collector, store, 1);

                Object result = flow.collect(wrapper, continuation);
                return result == singletons ? result : unit;
            }
            case 2: {

                SessionFlowCollector wrapper = new SessionFlowCollector(collector, store, 2);

                Object result = flow.collect(wrapper, continuation);
                return result == singletons ? result : unit;
            }
            default: {

                SessionFlowCollector wrapper = new SessionFlowCollector(collector, store, 3);

                Object result = flow.collect(wrapper, continuation);
                return result == singletons ? result : unit;
            }
        }
    }
}
