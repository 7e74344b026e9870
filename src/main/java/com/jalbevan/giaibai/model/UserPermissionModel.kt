/*
 * Per-user permission data: collaborator flag and granted permission names.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class UserPermissionModel(
    var id: Int,
    var grantedPermissionNames: List<String>?,
    var isCollaborator: Boolean,
) : Serializable
