package textinput

import android.widget.EditText

/**
 * A text field with a clear button: the button (webview.ClickHandler kind 6) empties [input], then
 * [refresh] updates the field's state.
 */
interface ClearableInput {
    val input: EditText?

    fun refresh()
}
