package app.scan

/** A number as the stored page contents name their page. */
fun String.toSearchNumber(): String = trim()
