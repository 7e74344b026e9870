// Stand-in for Play Billing's ConsumeParams (built in place here).
package common

class ConsumeRequest {
    lateinit var purchaseToken: String
}
