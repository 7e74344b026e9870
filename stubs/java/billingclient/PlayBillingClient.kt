// Stand-in for Play Billing's BillingClientImpl (package-private in billing 5.1.0). No store is
// reachable here: the client never becomes ready, so every flow answers "not connected" (unpaid).
package billingclient

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingResult
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class PlayBillingClient {
    class Logger {
        val events = ArrayList<Any?>()

        fun log(event: Any?) {
            events.add(event)
        }
    }

    val logger = Logger()
    private val executor = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())

    fun isReady(): Boolean = false

    fun connectionResult(): BillingResult = BillingResults.SERVICE_DISCONNECTED

    fun callbackHandler(): Handler = handler

    fun executeAsync(task: Callable<*>, timeoutMillis: Long, onTimeout: Runnable, callbackHandler: Handler): Future<*>? {
        if (!isReady()) return null
        return executor.submit(task)
    }
}
