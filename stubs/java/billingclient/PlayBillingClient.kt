// Stand-in for Play Billing's BillingClientImpl (package-private in billing 5.1.0). No store is
// reachable here: the stand-in connects at once, lists the products it is asked for (no prices)
// and answers every purchase as not paid (user cancelled). Only a test's own call sets `paid`.
package billingclient

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class PlayBillingClient(val context: Context, val purchasesListener: PurchasesUpdatedListener) {
    class Logger {
        val events = ArrayList<Any?>()

        fun log(event: Any?) {
            events.add(event)
        }
    }

    val logger = Logger()
    private val executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())
    private var ready = false

    /** Set only by a test: the next purchase flow answers paid. */
    @JvmField var paid = false

    fun isReady(): Boolean = ready

    fun connectionResult(): BillingResult =
        if (ready) BillingResult.newBuilder().setResponseCode(0).build() else BillingResults.SERVICE_DISCONNECTED

    fun callbackHandler(): Handler = handler

    fun startConnection(listener: BillingClientStateListener) {
        ready = true
        handler.post { listener.onBillingSetupFinished(connectionResult()) }
    }

    fun executeAsync(task: Callable<*>, timeoutMillis: Long, onTimeout: Runnable, callbackHandler: Handler): Future<*>? {
        if (!isReady()) return null
        return executor.submit(task)
    }

    /** The store's purchase sheet: user cancelled (1), unless a test set `paid`. */
    fun launchBillingFlow(activity: Activity, details: SkuDetails): BillingResult {
        val code = if (paid) 0 else 1
        val purchases = if (paid) listOf(Purchase(
            "{\"orderId\":\"GPA.stand-in-${System.nanoTime()}\",\"packageName\":\"${context.packageName}\"," +
                "\"productId\":\"${details.sku}\",\"purchaseState\":0,\"purchaseToken\":\"token-${System.nanoTime()}\"}", "")) else null
        paid = false
        val result = BillingResult.newBuilder().setResponseCode(code).build()
        handler.post { purchasesListener.onPurchasesUpdated(result, purchases) }
        return result
    }
}
