package app.options

/** Visits the options of a camera config (CameraX's Config.OptionMatcher role). */
fun interface OptionsBuilder {
    fun onOptionMatched(option: Any?): Boolean
}
