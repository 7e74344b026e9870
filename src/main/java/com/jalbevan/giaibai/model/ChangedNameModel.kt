/*
 * Holds the first, last and display names together as one Serializable value.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class ChangedNameModel(
    var firstName: String,
    var lastName: String,
    var displayName: String
) : Serializable
