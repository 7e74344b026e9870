/*
 * Single-field data class that wraps the id of a post.
 */
package com.jalbevan.giaibai.model

data class DataObject(
    var postId: Int
)
