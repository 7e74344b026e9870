package app.model.content

/** The pick kind (scan, suggest, selected, share, other) is PickTab under the name its callers use. */
typealias PickType = PickTab
