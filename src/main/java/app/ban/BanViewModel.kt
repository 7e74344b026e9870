package app.ban

import androidx.databinding.ObservableField

import app.base.BaseViewModel

import app.viewmodel.spin.ViewModelInitializer

import permission.PermissionSession

class BanViewModel : BaseViewModel() {
    lateinit var view: BanFragment
    val lazyBanStatus = lazy(ViewModelInitializer(this, 16))

    /**
     * This is read once at construction, and null permissions count as not granted.
     */
    val permission = ObservableField(PermissionSession.permissions?.grantedPermissionNames?.contains("Admin.Post.Ban") ?: false)

    /** The settings menu's bindings read these: its screen, the signed-in state, the admin right and the stored user. */
    fun getFragment(): BanFragment = view
    val vipStatus
        get() = isLogin
    val banPermission
        get() = permission
    val userPrefs
        get() = userRepository()
    val user
        get() = userRepository()
}
