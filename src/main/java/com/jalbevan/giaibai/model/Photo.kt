/*
 * Serializable holder for a single photo URL string.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class Photo(
    var url: String
) : Serializable
