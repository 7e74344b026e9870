package app.save

/** Told when saving an image failed. */
interface SaveErrorListener {
    fun onError(e: Exception)
}
