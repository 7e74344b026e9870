package app.sdk

/** Where the sign-in SDK's web dialogs live. */
object SdkSettings {
    @JvmField
    var domain: String = "facebook.com"

    @JvmField
    var graphApiVersion: String = "v16.0"

    @JvmStatic
    fun apiVersion(): String = graphApiVersion
}
