package listener

import com.jalbevan.giaibai.model.PhotoSelected

/** Told when a photo is picked or taken. */
interface OnPhotoSelectedListener {
    fun onPhotoSelected(selected: PhotoSelected)
}
