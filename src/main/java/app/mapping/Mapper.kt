package app.mapping

import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.SuggestPage

/** Maps a value to the one it stands for, or null. */
interface Mapper {
    fun toOptional(input: Any?): Any?
}

/** Orders the scans of a suggested page the way the page lists their documents. */
fun Mapper(page: SuggestPage, kind: Int): k1.n_2 = k1.n_2 { scans ->
    ArrayList((scans as List<*>).sortedBy { page.listDocumentId.indexOf((it as ScanModel).documentId) })
}
