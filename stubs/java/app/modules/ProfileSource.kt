// Stand-in for Play services' DynamiteModule.VersionPolicy (library internal, not served).
package app.modules

import android.content.Context
import com.google.android.gms.internal.ads.Jd

interface ProfileSource {
    fun resolveVersion(context: Context, string: String, jd: ProfileProbe): Jd
}
