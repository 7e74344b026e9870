// A merged class: Play Billing's event logger (events are written to the log) and, kind 15, the
// confirm listener of a diamonds-to-ticket redemption.
package app.work2;

import android.util.Log;

import app.data.repository.ConfirmListener;
import app.redeem.RedeemFragment;
import com.jalbevan.giaibai.model.RedeemableTicketModel;

public class HostDialogListener implements ConfirmListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public HostDialogListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public HostDialogListener(int kind, Object first, Object second, boolean flag) {
        this(kind, first, second);
    }

    public void onEvent(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }

    @Override
    public void onConfirm() {
        ((RedeemFragment) first).viewModel.redeem((RedeemableTicketModel) second);
    }
}
