package app.bridge

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Merged one-argument lambdas chosen by [tag]: 28 and 29 take the answer and the error of the
 * device registration; 2, 3 and 4 are steps of the in-app messaging campaign fetch, which has no
 * service here, so they pass.
 */
class TagLambda(val tag: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (tag) {
            28 -> Log.d("DeviceRegistrar", "Device registered: $value")
            29 -> Log.e("DeviceRegistrar", "Device registration failed", value as Throwable?)
        }
    }
}
