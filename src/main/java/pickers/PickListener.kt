package pickers

import com.jalbevan.giaibai.model.PhotoSelected

/** Told which photo was picked. */
fun interface PickListener {
    fun onPhotoSelected(selected: PhotoSelected?)
}
