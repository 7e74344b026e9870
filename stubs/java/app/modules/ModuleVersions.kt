// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions (library internal, not served).
package app.modules

import android.content.Context

interface ModuleVersions {
    fun getLocalVersion(context: Context?, module: String?): Int

    fun getRemoteVersion(context: Context?, module: String?, flag: Boolean): Int
}
