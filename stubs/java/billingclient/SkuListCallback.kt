// Stand-in for Play Billing's SkuDetailsResponseListener as the app's adapter receives it.
package billingclient

interface SkuListCallback {
    fun onSkuDetailsResponse(details: List<*>?)
}
