package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import app.compression.CompressConfig
import app.compression.CompressStep
import java.io.File
import java.io.FileOutputStream

/**
 * The default compression: the image is scaled down to fit 612 x 816 and written again as a
 * JPEG of quality 80, once.
 */
class CompressionSettings(val context: Context) : (CompressConfig) -> Unit {
    override fun invoke(config: CompressConfig) {
        config.step(DefaultStep(612, 816, 80))
    }

    class DefaultStep(private val width: Int, private val height: Int, private val quality: Int) : CompressStep {
        private var done = false

        override fun isSatisfied(file: File): Boolean = done

        override fun satisfy(file: File): File {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            if (bitmap != null) {
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            }
            done = true
            return file
        }
    }
}

/** Compresses a copy of the file with the given settings and returns the copy. */
suspend fun compressImage(settings: CompressionSettings, context: FragmentActivity, file: File): File =
    ImageCompressCoroutine(settings, context, file).compress()
