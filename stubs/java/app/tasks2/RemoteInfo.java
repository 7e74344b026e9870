// Stand-in for an AdMob remote binder value (AdMob is not served): its text, read across the binder.
package app.tasks2;

import android.os.RemoteException;

public interface RemoteInfo {
    String getValue() throws RemoteException;
}
