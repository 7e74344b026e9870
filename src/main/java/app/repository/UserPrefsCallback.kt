/*
 * Saves what it receives into the owner's preferences and returns that same object, so it can act
 * as a mapping step without changing the value. The branch is fixed by kind at construction, and
 * the input must have the matching type or the cast throws ClassCastException.
 */
package app.repository

import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.UserPermissionModel
import com.jalbevan.giaibai.model.UserPermissionResponse
import permission.PermissionSession

/** 按 kind 保存：0=用户权限，1=用户信息，其他=邀请码 */
class UserPrefsCallback(val owner: UserRepository, val kind: Int) : (Any) -> Any {

    override fun invoke(o: Any): Any = when (kind) {
        // Permissions are stored as JSON and also put in PermissionSession for in-memory reads.
        0 -> (o as UserPermissionResponse).also { it: UserPermissionResponse ->
            val d = owner.pref
            val user: UserPermissionModel? = it.user
            val preferences = d.sharedPref
            val edit = preferences.edit()
            // Gson writes a null user as the text null, and PermissionSession is then set to null
            // as well.
            val edit2 = edit.putString("user_permission_model", d.gson.toJson(user))
            edit2.apply()
            PermissionSession.current = it.user
        }
        1 -> (o as UserModel).also { it: UserModel ->
            val d = owner.pref
            d.saveUser(it)
        }
        else -> (o as String).also { it: String ->
            val d = owner.pref
            val preferences = d.sharedPref
            val edit = preferences.edit()
            val edit2 = edit.putString("user_invite_code", it)
            edit2.apply()
        }
    }
}
