package tab

import app.base.BaseViewModel

/** The diamond screen's state: the signed-in user and whether one is signed in. */
class TabViewModel : BaseViewModel() {
    private var listener: TabListener? = null

    val userData get() = currentUser
    val loggedIn get() = loginState
    val compositeDisposable get() = disposables

    fun setListener(listener: TabListener) {
        this.listener = listener
    }

    fun activity(): Any? = listener
}
