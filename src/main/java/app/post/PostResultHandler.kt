package app.post

/** The photo answer's send result is handled by app.social.photo.PhotoDetailResultHandler. */
typealias PostResultHandler = app.social.photo.PhotoDetailResultHandler
