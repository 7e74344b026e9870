package selection

/** The pick kind is app.model.content.PickTab under the name its callers use. */
typealias SelectionMode = app.model.content.PickTab
