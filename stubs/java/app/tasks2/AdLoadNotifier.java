// Stand-in for AdMob's ad-load notifier (AdMob is not served): the listener binder told of a failed load.
package app.tasks2;

import android.os.RemoteException;

public class AdLoadNotifier {
    public interface Listener {
        void onAdFailedToLoad(int code) throws RemoteException;
    }

    public Listener listener;
}
