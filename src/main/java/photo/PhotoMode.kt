package photo

/** How the photo screen was opened (a post's photo, or a new answer) is app.social.photo.PhotoCommentTypeEnum. */
typealias PhotoMode = app.social.photo.PhotoCommentTypeEnum
