/*
 * Collects a SavedStateHandle and a ViewModelLifecycle through chained setters. build then checks
 * both with i3.w_2.h and returns a new ViewModelComponentImpl made from the two parent components
 * alone; the handle and lifecycle are not passed on.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;

    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
	    // Calling getClass on a null handle throws NullPointerException, so null is rejected
	    // before the field is set.
	    handle.getClass();
	    this.savedStateHandle = handle;
	    return this;
	}

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
	    lifecycle.getClass();
	    this.viewModelLifecycle = lifecycle;
	    // Returning this lets the two setters and build be chained in one expression.
	    return this;
	}

    @Override
    public ViewModelComponent build() {
	    i3.w_2.h(SavedStateHandle.class, savedStateHandle);
	    i3.w_2.h(ViewModelLifecycle.class, viewModelLifecycle);
	    return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
	}
}
