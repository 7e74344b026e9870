package listeners

import app.rx.functions.CompositeHandler
import com.jalbevan.giaibai.model.ContentModel

/** Told when a content item is picked. Built as ContentClickListener(owner, kind): the merged handler. */
interface ContentClickListener {
    fun onContentClick(model: ContentModel)

    companion object {
        operator fun invoke(target: Any?, kind: Int): CompositeHandler = CompositeHandler(target, kind)
    }
}
