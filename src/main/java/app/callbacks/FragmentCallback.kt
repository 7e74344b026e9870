package app.callbacks

import android.graphics.Color
import app.drawing.EditImageFragment

/** Hands a picked colour ("#RRGGBB") to the image editor: it becomes the stroke colour. */
class FragmentCallback(@JvmField val fragment: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(color: Any?) {
        val editor = fragment as EditImageFragment
        editor.colorIndex = Color.parseColor(color as String)
        editor.binding.paintView.setStrokeColor(editor.colorIndex)
    }
}
