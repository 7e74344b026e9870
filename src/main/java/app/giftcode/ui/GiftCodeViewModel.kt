/*
 * Holds the gift code screen's state: two observable texts, LiveData for the code list and the
 * redeemed promotion code, and the account state, which starts from the stored user preferences.
 * The preferences are resolved once through ServiceLocator on first access, and the accountState
 * and loading initializers read them during construction. The API wrapper is built lazily by
 * DependencyProvider and exposed with its type through apiLazy.
 */
package app.giftcode.ui

import app.repository.PromotionApiWrapper
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.ServiceLocator
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.UserModel
import content.pick.DependencyProvider
import com.jalbevan.giaibai.model.GiftCodeModel
import com.jalbevan.giaibai.model.PromotionCodeModel

class GiftCodeViewModel : BaseViewModel() {
    /**
     * Must be set by the fragment before any callback runs requireView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: GiftCodeFragment

    val giftCodeText = ObservableField("")
    val promoCodeText = ObservableField("")
    val giftCodes = MutableLiveData<List<GiftCodeModel>>()
    val promotionCode = MutableLiveData<PromotionCodeModel>()
    /**
     * Declared above accountState because property initializers run top to bottom and accountState
     * reads it during construction.
     */
    private val userPrefs: UserPrefs by lazy { ServiceLocator(this, 0).invoke() as UserPrefs }
    val accountState = MutableLiveData<UserModel?>(userPrefs.userModel())

    val api = lazy(DependencyProvider(this, 3))

    fun getSession(): UserPrefs = userPrefs

    fun requireView(): GiftCodeFragment {
        return view
    }

    /** The promotion backend, as the gift code binding submits through it. */
    @Suppress("UNCHECKED_CAST")
    val apiLazy: Lazy<PromotionApiWrapper>
        get() = api as Lazy<PromotionApiWrapper>

    /** Whether a user is signed in: the balance and actions show only then. */
    val loading = ObservableField<Boolean>(userPrefs.isLoggedIn())

    /**
     * Returns the same LiveData object as accountState, not a copy.
     */
    val userData: MutableLiveData<UserModel?>
        get() = accountState
}
