package app.createpost

import com.jalbevan.giaibai.model.PhotoSelected
import preview.PhotoType

/** What an attached photo is: one with a file on disk is a FILE (it can be edited); one without is a PHOTO. */
val PhotoSelected.type: PhotoType
    get() = if (file != null) PhotoType.FILE else PhotoType.PHOTO
