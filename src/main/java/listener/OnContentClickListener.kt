package listener

import com.jalbevan.giaibai.model.ContentModel

/** Told when a content row (a question or a theory page) is tapped. */
interface OnContentClickListener {
    fun onContentClick(model: ContentModel)
}
