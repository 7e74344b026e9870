package app.profile

/** The profile screen as its view model (ProfileViewModel) sees it. */
interface ProfileContract {
    /** Binds the view model to the screen's layout. */
    fun bindViewModel()
}
