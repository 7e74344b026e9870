/*
 * Maps a list of ContentModel to the list of their ids; instance is one shared mapper.
 */
package app.home

import com.jalbevan.giaibai.model.ContentModel

class ContentIdMapper : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = (input as List<ContentModel>).map(ContentModel::id)

    companion object {
        val instance = ContentIdMapper()
    }
}
