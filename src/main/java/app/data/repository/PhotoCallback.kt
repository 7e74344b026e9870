package app.data.repository

import com.jalbevan.giaibai.model.PhotoSelected

/** Told of the photo that was picked, taken or cropped. */
fun interface PhotoCallback {
    fun onPhotoSelected(selected: PhotoSelected)
}
