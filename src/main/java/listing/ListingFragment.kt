package listing

/** The document list of a category is app.ui.solver.CategoryFragment. */
typealias ListingFragment = app.ui.solver.CategoryFragment
