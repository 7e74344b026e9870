package picktype

/** The pick kind is app.model.content.PickTab under the name its callers use. */
typealias PickContentType = app.model.content.PickTab
