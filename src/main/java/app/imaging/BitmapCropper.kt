package app.imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.util.concurrent.Callable

/**
 * Pads a photo with white margins (left, right, top, bottom, in pixels) so that the scan frame,
 * which covers only part of the screen, still shows the whole photo.
 */
class BitmapCropper(
    private val bitmap: Bitmap,
    private val left: Float,
    private val right: Float,
    private val top: Float,
    private val bottom: Float,
) : Callable<Bitmap> {
    override fun call(): Bitmap {
        val padded = Bitmap.createBitmap(
            (bitmap.width + left + right).toInt(),
            (bitmap.height + top + bottom).toInt(),
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(padded)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, left, top, null)
        return padded
    }
}
