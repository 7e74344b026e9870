/*
 * Runs a posted search on the sheet's current page, which must be a SearchPage or the cast fails.
 * Both kinds do the same thing and throw if the query is null.
 */
package app.scan.result

import app.search.SearchPage

class SearchRunnable(
    val target: ScanResultSheet,
    val query: String?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val sheet = target
                val search = query!!
                (sheet.currentPage() as SearchPage).search(search)
            }

            else -> {
                val sheet = target
                val page = sheet.currentPage() as SearchPage
                val search = query
                page.search(search!!)
            }
        }
    }

}
