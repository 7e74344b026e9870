package app.task

import android.content.DialogInterface
import app.colors.ColorAdapter

/** Positive button of the colour picker: hands the selected colour to the listener. */
class ColorSelectListener(val kind: Int, val listener: Any?, val adapter: ColorAdapter) : DialogInterface.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (adapter.selectedColor.isNotBlank()) {
            (listener as (Any?) -> Any?).invoke(adapter.selectedColor)
        }
    }
}
