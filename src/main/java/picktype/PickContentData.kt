package picktype

/** The selected-contents payload of a pick is app.model.content.PickContentSelected. */
typealias PickContentData = app.model.content.PickContentSelected
