package app.answers

/** What to do with each auth status the app broadcasts. */
typealias AuthStatusHandler = (Any?) -> Unit
