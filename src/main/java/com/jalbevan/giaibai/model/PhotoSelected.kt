/*
 * Pairs a nullable File with a text string in one Serializable object.
 */
package com.jalbevan.giaibai.model

import java.io.File
import java.io.Serializable

data class PhotoSelected(
    var file: File?,
    var text: String
) : Serializable
