package app.holder

import app.data.repository.LikeRepository
import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.UserModel

/**
 * A post row listener made from [block]: the more button hands (post, 1) (the row's action menu),
 * every other click (post, 0).
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <P, K> TypedHandler(block: (P, K) -> Unit): LikeRepository = object : LikeRepository {
    override fun onMore(post: PostModel?) = block(post as P, 1 as K)
    override fun onUserClick(user: UserModel?) {}
    override fun onItemLike(position: Int) {}
    override fun onPhotoClick(photo: Photo?, post: PostModel) = block(post as P, 0 as K)
    override fun onPostClick(post: PostModel?) = block(post as P, 0 as K)
}
