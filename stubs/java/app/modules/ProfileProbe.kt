// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions (library internal, not served).
package app.modules

import android.content.Context

interface ProfileProbe {
    fun localVersion(context: Context, module: String): Int

    fun remoteVersion(context: Context, module: String, flag: Boolean): Int
}
