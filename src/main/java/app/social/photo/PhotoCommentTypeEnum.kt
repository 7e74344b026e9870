package app.social.photo

/** Where a photo comment is written: on a post's detail screen, or while making a new post. */
enum class PhotoCommentTypeEnum {
    DETAIL,
    NEW_FEED
}
