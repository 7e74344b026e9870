/*
 * Keeps the redeem fragment's state: the rates and the last result as LiveData, and login
 * visibility as an observable.
 */
package app.briveren

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.ServiceLocator
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.VipToDiamondModel

/** The VIP-to-diamond dialog's state: the rates, the last conversion and the cached user. */
class PagerViewModel : BaseViewModel() {
    /**
     * Must be set before first use, or reading it throws.
     */
    lateinit var view: RedeemFragment
    /**
     * The factory runs only when value is first read.
     */
    val repositoryLazy = lazy(RepositoryFactory())
    private val userPrefs: UserPrefs by lazy { ServiceLocator(this, 0).invoke() as UserPrefs }
    /**
     * The login check runs once, at construction, so later sign-ins do not change it.
     */
    val isVisible = ObservableField(userPrefs.isLoggedIn())
    val redeemList = MutableLiveData<List<VipToDiamondModel>?>()
    val redeemResult = MutableLiveData<VipToDiamondModel?>()

    fun userState(): UserPrefs = userPrefs
}
