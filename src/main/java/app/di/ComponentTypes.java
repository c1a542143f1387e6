/*
 * Declares one empty class that implements Hilt's service, view and view-with-fragment component
 * interfaces plus GeneratedComponent, serving only as a type.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ComponentTypes implements ServiceComponent, GeneratedComponent, ViewComponent, ViewWithFragmentComponent {
}
