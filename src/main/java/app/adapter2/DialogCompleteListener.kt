package app.adapter2

import android.os.Bundle
import app.sdk.SdkException

/** Told when a web dialog ends, with its result data or its error. */
interface DialogCompleteListener {
    fun finishWithResult(data: Bundle?, error: SdkException?)
}
