package shop

import android.util.Log

/**
 * Error handler of the shop's purchase save: the failure is logged; the purchase stays unsaved.
 */
class ShopLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Log.e("ShopViewModel", "Saving the purchase failed", error as? Throwable)
    }
}
