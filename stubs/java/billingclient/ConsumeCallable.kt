// Stand-in for Play Billing's consumeAsync call (billing library internal). With no store to ask, it
// does nothing.
package billingclient

import common.ConsumeRequest
import java.util.concurrent.Callable

class ConsumeCallable(val client: PlayBillingClient, val request: ConsumeRequest, val listener: Any?, val kind: Int) :
    Callable<Any?> {
    override fun call(): Any? = null
}
