/*
 * Produces a copy of a bitmap surrounded by white margins of the given sizes, as an RxJava Single
 * source. Each subscription draws a new ARGB_8888 bitmap and emits it once.
 */
package app.image

import io.reactivex.rxjava3.core.SingleOnSubscribe as q_2
import io.reactivex.rxjava3.core.SingleEmitter as a_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

class PaddedBitmapRenderer(
    val bitmap: Bitmap,
    val paddingLeft: Float,
    val paddingRight: Float,
    val paddingTop: Float,
    val paddingBottom: Float
) : q_2<Bitmap> {

    override fun subscribe(emitter: a_2<Bitmap>) {
        // Fractional sizes are truncated by toInt: a 100-pixel width with 2.7 padding on each side
        // gives 105, not 105.4.
        val paddedBitmap = Bitmap.createBitmap(
            (bitmap.width + paddingLeft + paddingRight).toInt(),
            (bitmap.height + paddingTop + paddingBottom).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(paddedBitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, paddingLeft, paddingTop, null)
        emitter.onSuccess(paddedBitmap)
    }
}
