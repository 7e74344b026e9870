// Stand-in for the shared Gson instance (library-internal holder).
package util

import com.google.gson.Gson

object GsonHolder {
    @JvmField
    val gson = Gson()
}
