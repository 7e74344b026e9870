package profile

/** The edit profile screen as its view model (app.profile.edit.EditProfileViewModel) sees it. */
interface EditProfileView
