/*
 * Shows no layout of its own. onCreate starts either the camera or the system picker.
 * onActivityResult copies what comes back into the cache directory and returns the copies as
 * PhotoSelected entries, then finishes. The camera path needs cameraFile to survive recreation,
 * which onSaveInstanceState and the early return in onCreate provide.
 */
package app.createpost

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.jalbevan.giaibai.model.PhotoSelected
import java.io.File

/**
 * Picks photos for a post: from the gallery (up to KEY_MAX, returned as a list under KEY_RESULTS)
 * or, with KEY_CAMERA, one camera shot (returned under RESULT_CAMERA_FILE).
 */
class PhotoPickerActivity : Activity() {
    /**
     * Where the camera writes its shot; it stays null on the gallery path.
     */
    private var cameraFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            cameraFile = savedInstanceState.getString("cameraFile")?.let { File(it) }
            // A restored instance already has a request running, so starting again would open a
            // second picker.
            return
        }
        if (intent.getBooleanExtra(KEY_CAMERA, false)) {
            val file = File(cacheDir, "camera_${System.nanoTime()}.jpg").also { cameraFile = it }
            // The camera app writes through this content URI, using the write-permission flag
            // added below.
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1)
        } else {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 2)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cameraFile", cameraFile?.path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without setResult the caller sees RESULT_CANCELED.
        if (resultCode != RESULT_OK) return finish()
        val result = Intent()
        if (requestCode == 1) {
            result.putExtra(RESULT_CAMERA_FILE, PhotoSelected(cameraFile, ""))
        } else {
            val clip = data?.clipData
            // A multi-select comes in clipData and a single pick in data; with neither, the list
            // is empty.
            val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
            val photos = ArrayList<PhotoSelected>()
            // With no KEY_MAX every pick is kept; with 5 picks and KEY_MAX 3, only the first 3 are
            // kept.
            for (uri in uris.take(intent.getIntExtra(KEY_MAX, uris.size))) {
                val file = File(cacheDir, "pick_${System.nanoTime()}.jpg")
                // A URI that cannot be opened is skipped, so fewer photos than picks can come
                // back.
                contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: continue
                photos.add(PhotoSelected(file, ""))
            }
            result.putExtra(KEY_RESULTS, photos)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        const val KEY_CAMERA = "KEY_CAMERA"
        const val KEY_MAX = "KEY_MAX"
        const val KEY_RESULTS = "KEY_RESULTS"
        const val RESULT_CAMERA_FILE = "RESULT_CAMERA_FILE"
    }
}
