/*
 * Compresses the fragment's current file on the IO dispatcher and stores the result in
 * fragment.file. It then shows the image on the UI thread if the fragment is still attached. A
 * null file stays null.
 */
package app.drawing

import app.compress.CompressionSettings
import app.compress.compressImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadScanFile(fragment: ScanFragment) {
    val context = fragment.requireActivity()
    val original = fragment.file
    val compressed = original?.let {
        val settings = CompressionSettings(context)
        withContext(Dispatchers.IO) {
            compressImage(settings, context, it)
        }
    }
    fragment.file = compressed
    fragment.activity?.runOnUiThread {
        fragment.loadImage()
    }
}
