package permission

import com.jalbevan.giaibai.model.UserPermissionModel

/**
 * The signed-in user's permissions (cached as "user_permission_model"), read wherever admin
 * tools and role prefixes are shown. The four names are one value.
 */
object PermissionSession {
    var current: UserPermissionModel? = null
    var currentPermission by this::current
    var permissions by this::current
    var instance by this::current

    /** The number of admin permissions held: 4 or more reads as Admin, 3 as Super. */
    fun getRole(): Int = current?.grantedPermissionNames?.count { it.startsWith("Admin.") } ?: 0

    /** A reviewer of answers. */
    fun isQtd(): Boolean = current?.grantedPermissionNames?.contains("Admin.Answer.MarkReviewed") == true

    /** A manager of users. */
    fun isQtu(): Boolean = current?.grantedPermissionNames?.contains("Admin.User.Ban") == true
}
