// Stand-in for Play Billing's consumeAsync call (billing library internal). With no store to ask,
// the purchase (one the stand-in client answered paid) is reported consumed on the client's handler.
package billingclient

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import common.ConsumeRequest
import java.util.concurrent.Callable

class ConsumeCallable(val client: PlayBillingClient, val request: ConsumeRequest, val listener: Any?, val kind: Int) :
    Callable<Any?> {
    override fun call(): Any? {
        val token = request.purchaseToken
        client.callbackHandler().post {
            (listener as ConsumeResponseListener).onConsumeResponse(BillingResult.newBuilder().setResponseCode(0).build(), token)
        }
        return null
    }
}
