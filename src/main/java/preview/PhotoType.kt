package preview

/** What a previewed or picked photo came from. */
enum class PhotoType { PHOTO, FILE }
