package app.ui.divider

/** The grid divider of the home subject list is the one in package decoration. */
typealias DividerDecoration = decoration.DividerDecoration
