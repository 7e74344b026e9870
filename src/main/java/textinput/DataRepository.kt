package textinput

import android.widget.EditText

/**
 * A password field whose eye button (webview.ClickHandler kind 8) shows or hides [passwordField]'s
 * text, then [refresh] updates the field's state.
 */
interface DataRepository {
    val passwordField: EditText?

    fun refresh()
}
