package editor

/** The image editor's result handler, called with each value. */
fun interface EditorCallback {
    fun invoke(value: Any?)
}
