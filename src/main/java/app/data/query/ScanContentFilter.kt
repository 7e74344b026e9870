/*
 * Keeps only scans whose document has a non-empty listPageHasContent, dropping those with a null
 * document or list, and sets each kept scan's suggestPage to the list's first entry.
 */
package app.data.query

import com.jalbevan.giaibai.model.ScanModel

class ScanContentFilter : Function1<List<ScanModel>, List<ScanModel>> {

    override fun invoke(list: List<ScanModel>): List<ScanModel> {

        val listScanValid = list.filter {
            true == it.document?.listPageHasContent?.isNotEmpty()
        }
        listScanValid.forEach {
            val document = it.document
            if (document != null) {
                it.suggestPage = document.listPageHasContent[0]
            }
        }

        return listScanValid
    }
}
