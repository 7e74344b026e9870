package categorydialog

/** A subject's dialog (its tabs of document types) is app.category.CategoryTabsDialog. */
typealias CategoryDialog = app.category.CategoryTabsDialog
