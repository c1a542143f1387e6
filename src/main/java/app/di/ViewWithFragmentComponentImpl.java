/*
 * Keeps references to the singleton, retained and activity components for a view inside a
 * fragment. It delegates the view model factory factory to the activity component, so these views
 * get the same keys and builder setup as their activity. It also creates builders for nested
 * view-with-fragment components.
 */
package app.di;

import app.view.ViewWithFragmentComponentBuilderImpl;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
    public final ViewWithFragmentComponentImpl selfComponent;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;

    public ViewWithFragmentComponentImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
        this.selfComponent = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;

    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call reaches ActivityComponentImpl, which builds a new factory factory around a new
        // ViewModelComponentBuilderImpl.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Fields are set directly on a new builder, with this component as parentComponent, so one
        // builder is made per call.
        ViewWithFragmentComponentBuilderImpl builder = new ViewWithFragmentComponentBuilderImpl();
        builder.singletonComponent = singletonComponent;
        builder.activityRetainedComponent = activityRetainedComponent;
        builder.activityComponent = activityComponent;
        builder.parentComponent = selfComponent;
        return builder;
    }
}
