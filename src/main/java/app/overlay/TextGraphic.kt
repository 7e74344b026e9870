/*
 * Draws a translucent filled rectangle over each recognized text element. Each edge is mapped from
 * image coordinates to the overlay through the base Graphic's scale.
 */
package app.overlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import app.scan.menu.CropSettings
import com.google.mlkit.vision.text.Text
import com.jalbevan.giaibai.view.custom.camera.GraphicOverlay

/**
 * Marks the recognized words chosen in the crop frame: a translucent box over each element.
 */
class TextGraphic(
    overlay: GraphicOverlay,
    private val elements: List<Text.Element>,
    private val menuType: CropSettings,
) : GraphicOverlay.Graphic(overlay) {
    private val paint = Paint().apply {
        // An alpha of 64 out of 255 leaves the fill about a quarter opaque, so the words stay
        // readable beneath it.
        color = Color.argb(64, 255, 193, 7)
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        for (element in elements) {
            // Elements without a bounding box are skipped.
            val box = element.boundingBox ?: continue
            canvas.drawRect(RectF(scale(box.left.toFloat()), scale(box.top.toFloat()), scale(box.right.toFloat()), scale(box.bottom.toFloat())), paint)
        }
    }
}
