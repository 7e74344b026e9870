// Stand-in for Play Billing's internal event logger (zzcc), under the merged class name the code
// uses: events are written to the log.
package app.work2;

import android.util.Log;

public class HostDialogListener {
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
}
