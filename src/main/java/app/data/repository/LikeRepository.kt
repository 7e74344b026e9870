package app.data.repository

import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.UserModel

/** Takes the clicks of a post row: the more button, the author, a photo and the post itself. */
interface LikeRepository : post.PostListener {
    fun onMore(post: PostModel?)
    fun onUserClick(user: UserModel?)
    fun onPhotoClick(photo: Photo?, post: PostModel)
    fun onPostClick(post: PostModel?)

    /** A like on a post row: the post's id goes to onItemLike. */
    fun onLikeClick(postId: Int) = onItemLike(postId)
}
