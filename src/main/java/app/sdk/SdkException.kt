package app.sdk

/** An error reported by a dialog of the sign-in SDK. */
class SdkException(message: String?) : RuntimeException(message)
