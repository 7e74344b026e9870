// Stand-in for Play Billing's internal logging event builder (not public in billing 5.1.0).
package util

import com.android.billingclient.api.BillingResult

object BillingEvents {
    class Event(val reason: Int, val operation: Int, val result: BillingResult)

    @JvmStatic
    fun create(reason: Int, operation: Int, result: BillingResult): Event = Event(reason, operation, result)
}
