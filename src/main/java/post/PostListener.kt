package post

/** Told when a post in the feed is liked. */
interface PostListener {
    fun onItemLike(position: Int)
}
