package listing

/** The document list's adapter is app.ui.solver.DocumentAdapter. */
typealias ListingAdapter = app.ui.solver.DocumentAdapter
