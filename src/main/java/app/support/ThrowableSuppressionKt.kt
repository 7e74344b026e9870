package app.support

import platform.AndroidVersion
import reflection.ReflectionCache

public fun Throwable.addSuppressedException(exception: Throwable) {
    // addSuppressed rejects self-suppression, so that case returns early.
    if (this === exception) return

    // Below version 19 addSuppressed is invoked through the cached reflective method.
    val sdkVersion = AndroidVersion.sdkVersion
    // A null sdkVersion takes the direct call.
    if (sdkVersion != null && sdkVersion < 19) {
        ReflectionCache.addSuppressedMethod?.invoke(this, exception)
    } else {
        addSuppressed(exception)
    }

}
