package listener

import com.jalbevan.giaibai.model.SuggestModel

/** Told when a suggestion asks for its content picker. */
interface ActionListener {
    fun showSuggestPicker(data: SuggestModel)
}
