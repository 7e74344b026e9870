// Stand-in for a Play services AIDL interface (library internal, not served).
package remote;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
