/*
 * Builds an https Uri from an authority, a path and the String entries of a Bundle.
 */
package app.adapter2

import android.net.Uri
import android.os.Bundle

/** Builds https URIs with query parameters. */
object UriUtils {
    @JvmStatic
    fun buildUri(authority: String, path: String, parameters: Bundle?): Uri {
        val builder = Uri.Builder().scheme("https").authority(authority).path(path)
        if (parameters != null) {
            for (key in parameters.keySet()) {
                val value = parameters.get(key)
                // Only String values become parameters; for example, {a: "1", b: 2} adds only a=1.
                if (value is String) builder.appendQueryParameter(key, value)
            }
        }
        return builder.build()
    }
}
