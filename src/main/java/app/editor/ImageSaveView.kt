package app.editor

/** A screen that saves images and shows the error when saving fails. */
interface ImageSaveView {
    fun showError(error: Exception)
}
