package shop

import androidx.fragment.app.Fragment
import com.jalbevan.giaibai.model.UserModel

/** The shop list of a game screen: items are bought with the signed-in user's diamonds. */
abstract class ShopItemsFragment : Fragment() {
    fun getGameActivity(): Any? = activity

    abstract fun getUserData(): UserData

    interface UserData {
        fun getCurrent(): UserModel?

        fun update(user: UserModel)
    }
}
