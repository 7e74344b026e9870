package app.drawing

import app.compress.CompressionSettings
import app.compress.compressImage
import com.jalbevan.giaibai.model.PhotoSelected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Compresses fragment.file on the IO dispatcher and stores the result. Then, on the UI thread, it
 * reports the compressed file and closes the dialog.
 */
suspend fun loadCropFile(fragment: CropFragment, file: File) {
    val context = fragment.requireActivity()
    val original = fragment.file
    // A null fragment.file skips compression entirely.
    val compressed = original?.let {
        val settings = CompressionSettings(context)
        withContext(Dispatchers.IO) {
            compressImage(settings, context, it)
        }
    } ?: File("")
    fragment.file = compressed
    fragment.requireActivity().runOnUiThread {
        fragment.callback?.onPhotoSelected(PhotoSelected(compressed, ""))
        fragment.dismiss()
    }
}
