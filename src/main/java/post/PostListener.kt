package post

import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.UserModel

/** The actions of a post in the feed. */
interface PostListener {
    fun showPhotoFeed(photo: Photo, feed: PostModel)

    fun showPostDialog(feed: PostModel)

    fun onItemLike(position: Int)

    fun openProfile(user: UserModel)

    fun loadPostDetail(data: PostModel)
}
