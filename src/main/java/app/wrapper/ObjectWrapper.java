/*
 * Keeps a reference to any object and hands RemoteStub a fixed interface descriptor string.
 */
package app.wrapper;

import j6.RemoteStub;

public final class ObjectWrapper extends RemoteStub {
    public final Object wrapped;
    public ObjectWrapper(Object wrapped) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.wrapped = wrapped;
    }
}
