package app.post

/** The photo answer form is app.social.photo.PhotoDetailFragment. */
typealias ShowImageBeforeUploadFragment = app.social.photo.PhotoDetailFragment
