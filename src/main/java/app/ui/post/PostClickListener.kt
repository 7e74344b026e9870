package app.ui.post

import android.view.View
import app.dispatch2.DelegateHolder
import app.ui.list.FeedAdapter
import com.jalbevan.giaibai.model.PostModel

/** A click on one of a post row's four action views ([action] 0 to 3), handed to the adapter's listener. */
class PostClickListener(val owner: FeedAdapter, val post: PostModel, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (owner.listener as DelegateHolder).onPostAction(post, action)
    }
}
