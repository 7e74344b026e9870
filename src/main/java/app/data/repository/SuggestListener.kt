package app.data.repository

import com.jalbevan.giaibai.model.SuggestModel

/** Told when a suggestion row is tapped. */
interface SuggestListener {
    fun onSuggestClick(item: SuggestModel)
}
