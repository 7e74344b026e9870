package shop

import app.base.BaseActivity
import app.rx.functions.ShopViewModel

/**
 * Error handler of the shop's purchase save: the spinner closes and the server's refusal shows;
 * the purchase stays unsaved.
 */
class ShopLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        ((target as ShopViewModel).view.requireActivity() as BaseActivity).handleError(error as Throwable)
    }
}
