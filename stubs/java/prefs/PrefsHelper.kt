// Stand-in for a library's default-preferences helper (androidx.preference is not served): the
// app's default shared preferences.
package prefs

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
