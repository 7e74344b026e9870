package social.viewmodel

/** The post detail's result handler, called with each value. */
fun interface SocialDetailObserver {
    fun invoke(value: Any?)
}
