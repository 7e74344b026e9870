package exchange

import androidx.fragment.app.DialogFragment
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.UserModel

/** The diamond exchange dialog: who is signed in, and who hears the amount picked. */
class ExchangeFragment : DialogFragment() {
    val userViewModel by lazy { UserSource(UserPrefs(requireContext())) }

    @JvmField
    var listener: ExchangeListener? = null

    class UserSource(private val prefs: UserPrefs) {
        fun currentUser(): UserModel? = prefs.userModel()
    }

    interface ExchangeListener {
        fun onExchange(amount: Int)
    }
}
