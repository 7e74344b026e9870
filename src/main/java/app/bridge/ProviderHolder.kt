/*
 * A mutable box for one untyped instance, read from Java.
 */
package app.bridge

class ProviderHolder {
    @JvmField var instance: Any? = null
}
