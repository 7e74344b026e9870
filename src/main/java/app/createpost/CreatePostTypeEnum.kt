package app.createpost

/** The kind of post being written: plain, or opened with a photo. */
typealias CreatePostTypeEnum = ViewMode
