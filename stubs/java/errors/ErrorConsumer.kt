// Stand-in for zxing's datamatrix EDIFACT/Base256 encoder (package-private in zxing core), merged with
// AdMob's ad-intent launcher (not served). The mode look-ahead stand-in only ever picks ASCII, so the
// encoder hands straight back to ASCII (mode 0); the launcher starts the ad's intent when it has one.
package errors

import android.content.Context
import android.content.Intent
import datamatrix.CodewordEncoder
import datamatrix.EncodingState

class ErrorConsumer(val kind: Int) : CodewordEncoder {
    override fun encode(context: EncodingState) {
        context.newEncoding = 0
    }

    companion object {
        @JvmStatic
        fun launchAdIntent(context: Context, launchInfo: Any?, clickedBy: Any?, listener: Any?): Boolean {
            val intent = (launchInfo as? com.google.android.gms.ads.internal.overlay.AdLaunchInfo)?.intent ?: return false
            context.startActivity(intent)
            return true
        }
    }
}
