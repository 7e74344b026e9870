package app.scan.result

/**
 * Where the result sheet was opened from, passed as KEY_FROM_TYPE: a camera scan, the search for a
 * post's question, or a suggested text.
 */
enum class ScanMode {
    SCAN,
    SEARCH_POST,
    SUGGEST_TEXT
}
