package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for interfaces backed by an IBinder and an interface descriptor.
 */
public abstract class BinderProxyBase implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public BinderProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Returns the binder given at construction, unchanged, so a null passed in comes back as null.
     */
    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
