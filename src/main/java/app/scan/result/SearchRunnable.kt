package app.scan.result

class SearchRunnable(
    val target: ScanResultSheet,
    val query: String?,
    val kind: Int,
) : Runnable {

    /**
     * Both kinds search the current page, and a null query throws. ScanLambda posts this to the
     * root view, so it runs later on the UI thread.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val sheet = target
                val search = query!!
                sheet.currentPage().search(search)
            }

            else -> {
                val sheet = target
                val page = sheet.currentPage()
                val search = query
                page.search(search!!)
            }
        }
    }

}
