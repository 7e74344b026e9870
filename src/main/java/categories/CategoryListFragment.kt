package categories

/** The list of subjects whose tap opens a subject's dialog is the solver tab, app.home.HomeFragment. */
typealias CategoryListFragment = app.home.HomeFragment
