/*
 * Formats a resource id as a readable reference, for example @string/title for app ids with top
 * byte 0x7f and @android:color/white for others, or "#" plus hex when Resources is null.
 */
package app.support

import android.content.res.Resources

fun resourceName(resources: Resources?, id: Int): String {
    val builder = StringBuilder()
    if (resources == null) {
        // For example, 0x7f0a0001 gives #7f0a0001.
        builder.append("#").append(Integer.toHexString(id))
        return builder.toString()
    }
    val pkg: String
    val sep: String
    // App resources (package id 0x7f) are written without a package prefix
    if (id ushr 24 and 0xff != 0x7f) {
        pkg = resources.getResourcePackageName(id)
        sep = ":"
    } else {
        pkg = ""
        sep = ""
    }
    val type = resources.getResourceTypeName(id)
    val entry = resources.getResourceEntryName(id)
    builder.append("@").append(pkg).append(sep).append(type).append("/").append(entry)
    return builder.toString()
}
