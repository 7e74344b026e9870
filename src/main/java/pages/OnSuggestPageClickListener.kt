package pages

import com.jalbevan.giaibai.model.SuggestPage

/** Told when a suggest page row is tapped. */
interface OnSuggestPageClickListener {
    fun onSuggestPageClick(page: SuggestPage)
}
