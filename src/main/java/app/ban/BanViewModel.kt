package app.ban

import androidx.databinding.ObservableField

import app.base.BaseViewModel

import providers.LazyProvider

import session.PermissionHolder

class BanViewModel : BaseViewModel() {
    lateinit var view: BanFragment
    val lazyBanStatus = lazy(LazyProvider(this, 16))

    /**
     * This is read once at construction, and null permissions count as not granted.
     */
    val permission = ObservableField(PermissionHolder.permissions?.grantedPermissionNames?.contains("Admin.Post.Ban") ?: false)
}
