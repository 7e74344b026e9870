// Stand-in for Play Billing's ConsumeParams (built in place here).
package common

class ConsumeRequest {
    @JvmField
    var purchaseToken: String? = null
}
