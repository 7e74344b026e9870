package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import java.io.File

object FileUtils {
    /** The app's private folder of that name, made when missing. */
    fun folder(context: Context, name: String): File = File(context.filesDir, name).apply { mkdirs() }

    /** A new empty file in the app's cache folder. */
    fun createTempFile(context: Context): File = File.createTempFile("capture", ".jpg", context.cacheDir)

    /** What the view shows now, drawn into a bitmap of its size. */
    fun captureBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }

    /** Saves the bitmap into the file as a JPEG. */
    fun writeBitmap(file: File, bitmap: Bitmap) {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
    /** A new empty JPEG file in the app's images folder. */
    fun createImageFile(context: Context): File = File.createTempFile("IMG_", ".jpg", folder(context, "images"))
    /** Same as [writeBitmap]. */
    fun saveBitmap(file: File, bitmap: Bitmap) = writeBitmap(file, bitmap)
    /** Density-independent pixels in screen pixels. */
    fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
