// Stand-in for androidx.core's WindowCompat API-30 helper (an R8 outline): lays the window out edge to edge.
package ui

import android.view.Window

object WindowHelper {
    @JvmStatic
    fun setEdgeToEdge(window: Window) = window.setDecorFitsSystemWindows(false)
}
