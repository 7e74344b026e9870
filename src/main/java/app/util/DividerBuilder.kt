package app.util

/** The list divider builder is app.divider.DividerBuilder. */
typealias DividerBuilder = app.divider.DividerBuilder
