package app.ui

import android.content.Context
import java.io.File

object FileUtils {
    /** The app's private folder of that name, made when missing. */
    fun folder(context: Context, name: String): File = File(context.filesDir, name).apply { mkdirs() }

    /** A new empty JPEG file in the app's images folder. */
    fun createImageFile(context: Context): File = File.createTempFile("IMG_", ".jpg", folder(context, "images"))
}
