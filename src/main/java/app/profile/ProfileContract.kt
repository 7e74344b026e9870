package app.profile

/** The profile screen as its view model (ProfileViewModel) sees it. */
interface ProfileContract
