/*
 * Serializable record of a user's ban state: a flag plus optional reason and end-date strings.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class UserFullDetailModel (
    var banReasons: String?,
    var banEndDateUtc: String?,
    var isBanned: Boolean
): Serializable
