/*
 * Wraps one optional permission model as returned in a response.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class UserPermissionResponse(
    var user: UserPermissionModel?,

    ) : Serializable
