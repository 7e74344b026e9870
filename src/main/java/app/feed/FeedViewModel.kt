package app.feed

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.support.AppConfigCache
import com.jalbevan.giaibai.model.UserModel

/**
 * The social tab's header state: the signed-in user, the config's highlight message, whether the
 * diamond balance shows, and how many filters are chosen.
 */
class FeedViewModel : BaseViewModel() {
    lateinit var view: FeedFragment
    val user = MutableLiveData<UserModel?>()
    val isLoggedIn = ObservableField<Boolean>()
    val highlight = ObservableField<String>("")
    val showDiamond = ObservableField<Boolean>(false)
    val selectedCount = ObservableField<Int>(0)

    /** Reads the signed-in user and the config text again. */
    fun load() {
        val prefs = userRepository()
        val loggedIn = prefs.isLoggedIn()
        isLoggedIn.set(loggedIn)
        user.value = if (loggedIn) prefs.userModel() else null
        showDiamond.set(loggedIn)
        highlight.set(AppConfigCache.getInstance().highlight)
    }
}
