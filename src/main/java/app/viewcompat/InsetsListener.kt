package app.viewcompat

import android.view.View

/** Applies window insets to a view and returns what is left. */
interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder
}
