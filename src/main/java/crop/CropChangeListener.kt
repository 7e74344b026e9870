package crop

import android.graphics.RectF

/** Told the crop frame's new bounds whenever the user moves or resizes it. */
fun interface CropChangeListener {
    fun onChange(frame: RectF)
}
