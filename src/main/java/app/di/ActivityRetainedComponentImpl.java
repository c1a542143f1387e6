/*
 * Sits between the singleton component and each activity component. It wraps an
 * ActivityRetainedLifecycleProvider once at construction through p7.a_2.a and serves the retained
 * lifecycle from that field. It also builds activity component builders that carry the singleton
 * component and this one.
 */
package app.di;

import app.activity.ActivityComponentBuilderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl selfComponent;
    public final SingletonComponentImpl singletonComponent;
    public final q7.a_2 lifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.selfComponent = this;
        this.singletonComponent = singletonComponent;
        this.lifecycleProvider = p7.a_2.a(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder is made per call, linked to this component and to the singleton one.
        return new ActivityComponentBuilderImpl(singletonComponent, selfComponent, 0);
    }
}
