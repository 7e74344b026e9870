package app.post

/** The photo answer form's state is app.social.photo.EditorState. */
typealias PostViewModel = app.social.photo.EditorState
