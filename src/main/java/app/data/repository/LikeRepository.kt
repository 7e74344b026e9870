package app.data.repository

import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.UserModel

/** Takes the clicks of a post row: the more button, the author, a photo and the post itself. */
interface LikeRepository {
    fun onMore(post: PostModel?)
    fun onUserClick(user: UserModel?)
    fun onPhotoClick(photo: Photo?, post: PostModel)
    fun onPostClick(post: PostModel?)

    /** A like on a post row (by the post's id). */
    fun onItemLike(position: Int)

    fun onLikeClick(postId: Int) = onItemLike(postId)
}
