package listener

/** A solve-history row tap is a content row tap (app.data.repository.ContentListener). */
typealias HistoryItemListener = app.data.repository.ContentListener
