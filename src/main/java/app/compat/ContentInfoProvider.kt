/*
 * Gives a clip with its flags and source, and a platform ContentInfo.
 */
package app.compat

import android.content.ClipData
import android.view.ContentInfo

interface ContentInfoProvider {
    fun clip(): ClipData
    fun flags(): Int
    fun contentInfo(): ContentInfo
    fun source(): Int
}
