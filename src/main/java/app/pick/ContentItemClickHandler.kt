package app.pick

/** A picked content row was tapped (kind 3 a typed row, 4 a plain one): app.ui.list.ItemClickListener, which toggles a shared row first. */
typealias ContentItemClickHandler = app.ui.list.ItemClickListener
