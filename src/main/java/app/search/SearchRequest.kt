package app.search

import com.jalbevan.giaibai.model.ScanContentModel

/** A search for the content of a scanned page. */
class SearchRequest {
    var content: ScanContentModel? = null
}
