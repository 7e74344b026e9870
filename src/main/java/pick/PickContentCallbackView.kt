package pick

/** A screen holding a pick page that can open the gallery or the camera for it. */
interface PickContentCallbackView {
    fun onClickOpenGallery()

    fun onClickOpenCamera()
}
