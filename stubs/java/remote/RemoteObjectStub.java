// Stand-in for the Stub of a Play services AIDL interface (library internal, not served):
// asInterface wraps a binder, or hands back the local object it holds.
package remote;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteObjectStub {
    public static final String DESCRIPTOR = "remote.RemoteObject";

    private RemoteObjectStub() {
    }

    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteObject) return (RemoteObject) local;
        return () -> binder;
    }
}
