// Stand-in for androidx.core's WindowInsetsControllerCompat API-30 helper (an R8 outline): hidden
// system bars come back on a swipe, for a moment.
package insets

import android.view.WindowInsetsController

object WindowInsetsUtils {
    @JvmStatic
    fun setBehavior(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
