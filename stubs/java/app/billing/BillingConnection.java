// Stand-in for Play Billing's service connection (not rebuilt): the client it connects and the
// listener told when setup ends.
package app.billing;

import app.work2.HostDialogListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public class BillingConnection {
    public static class Client {
        public int connectionState;
        public Object service;
        public HostDialogListener logger = new HostDialogListener(0, null, null);
    }

    public final Client client;
    public final BillingClientStateListener listener;

    public BillingConnection(Client client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    public void finishSetup(BillingResult result) {
        if (listener != null) {
            listener.onBillingSetupFinished(result);
        }
    }
}
