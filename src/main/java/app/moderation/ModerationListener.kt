package app.moderation

/** Told when a moderator hides or bans a post or an answer, by its id. */
interface ModerationListener {
    fun onItemRemoved(id: Int)
}
