/*
 * A single callback that receives the chosen SuggestModel and has no default body.
 */
package app.data.repository

import com.jalbevan.giaibai.model.SuggestModel

interface SuggestSelectListener {
    fun onSuggestSelected(s: SuggestModel)
}
