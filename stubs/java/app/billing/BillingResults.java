// Stand-in for Play Billing's internal BillingResults table (zzat): the canned results the client
// reports.
package app.billing;

import com.android.billingclient.api.BillingResult;

public final class BillingResults {
    private BillingResults() {
    }

    public static final BillingResult SERVICE_DISCONNECTED = BillingResult.newBuilder().setResponseCode(-1).setDebugMessage("Service disconnected.").build();
    public static final BillingResult defaultResult = BillingResult.newBuilder().setResponseCode(6).setDebugMessage("An internal error occurred.").build();
}
