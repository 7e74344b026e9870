package app.common

import app.social.photo.PhotoDetailFragment
import com.jalbevan.giaibai.model.PhotoSelected

/** A result handed back to the fragment that asked for it; [kind] tells which fragment and result. */
class FragmentCallback(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            // The photo answer form: the scanned photo (file and its text) becomes its photo.
            16 -> (target as PhotoDetailFragment).setSelectedPhoto(result as PhotoSelected)
        }
    }
}
