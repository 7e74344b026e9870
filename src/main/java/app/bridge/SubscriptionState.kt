/*
 * A mutable box for one untyped state value, read from Java.
 */
package app.bridge

class SubscriptionState {
    @JvmField var state: Any? = null
}
