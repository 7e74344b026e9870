package app.viewcompat

import android.view.View

/** Reads a view's system UI visibility flags. */
object UiVisibilityHelper {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun systemUiVisibility(view: View): Int = view.windowSystemUiVisibility
}
