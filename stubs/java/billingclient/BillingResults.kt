// Stand-in for Play Billing's internal result constants (zzat, not public in billing 5.1.0).
package billingclient

import com.android.billingclient.api.BillingResult

object BillingResults {
    private fun result(code: Int, message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    @JvmField
    val SERVICE_DISCONNECTED: BillingResult = result(-1, "Service connection is disconnected.")

    @JvmField
    val EMPTY_SKU_TYPE: BillingResult = result(5, "SKU type can't be empty.")

    @JvmField
    val EMPTY_SKU_LIST: BillingResult = result(5, "SKU list can't be empty.")
}
