package app.data.repository

import com.jalbevan.giaibai.model.ContentModel

/** Told when a content row is tapped. */
interface ContentListener {
    fun onItemSelected(item: ContentModel)
}
