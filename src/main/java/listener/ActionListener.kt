package listener

import app.data.repository.SuggestListener
import com.jalbevan.giaibai.model.SuggestModel

/** Told when a suggestion asks for its content picker: a tapped suggestion row does. */
interface ActionListener : SuggestListener {
    fun showSuggestPicker(data: SuggestModel)

    override fun onSuggestClick(item: SuggestModel) = showSuggestPicker(item)
}
