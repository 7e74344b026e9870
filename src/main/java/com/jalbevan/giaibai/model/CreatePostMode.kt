/*
 * Plain holder pairing post text, which may be null, with a category id.
 */
package com.jalbevan.giaibai.model

data class CreatePostMode(
    var content: String?,
    var categoryId: Int
)
