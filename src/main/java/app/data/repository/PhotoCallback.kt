package app.data.repository

import com.jalbevan.giaibai.model.PhotoSelected

interface PhotoCallback {
    fun onPhotoSelected(selected: PhotoSelected)
}
