/*
 * Wraps ViewCompat's inset calls so that they take and return WindowInsetsHolder.
 */
package app.viewcompat

import android.view.View
import androidx.core.view.ViewCompat

/** Window-inset reads and dispatch on views. */
object ViewCompatHelper {
    /**
     * Null when the view has no root insets, for example before it is attached to a window.
     */
    @JvmStatic
    fun rootInsets(view: View): WindowInsetsHolder? = ViewCompat.getRootWindowInsets(view)?.let { WindowInsetsHolder(it) }

    /**
     * Runs the view's own inset handling and wraps what it returns.
     */
    @JvmStatic
    fun dispatchInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder =
        WindowInsetsHolder(ViewCompat.onApplyWindowInsets(view, insets.insets))
}
