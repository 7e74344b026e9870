package app.support

import app.social.photo.PhotoDetailFragment
import com.jalbevan.giaibai.model.PostModel

/** Shows a post in the photo screen that answers it. */
object FeedUtils {
    /** The post becomes the screen's feed and the screen's bindings are applied at once. */
    @JvmStatic
    fun bindFeed(fragment: PhotoDetailFragment, feed: PostModel) {
        fragment.viewModel.feed = feed
        fragment.binding.setState(fragment.viewModel)
        fragment.binding.executePendingBindings()
    }
}
