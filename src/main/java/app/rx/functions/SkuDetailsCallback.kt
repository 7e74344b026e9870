package app.rx.functions

import billingclient.SkuListCallback

/** Receives the shop's product details from billing; null when billing could not answer. */
class SkuDetailsCallback(val fragment: ShopFragment, val kind: Int) : SkuListCallback {
    @Volatile
    var details: List<*>? = null

    override fun onSkuDetailsResponse(details: List<*>?) {
        this.details = details
        // The store's entries join the shop's rows on the main thread (DispatchRunnable kind 28).
        app.dispatch.DispatchRunnable(28, fragment, details).run()
    }
}
