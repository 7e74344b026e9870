package app.viewmodel.spin

import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.EventResultModel
import com.jalbevan.giaibai.model.EventModel
import app.repository.EventRepository
import app.callbacks2.RepositoryProvider
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.jalbevan.giaibai.base.BaseApplication
import app.support.FeatureFlags
import com.jalbevan.giaibai.model.EventPrizeModel
import com.jalbevan.giaibai.view.games.game.spin.SpinGameActivity

class SpinViewModel : BaseViewModel() {
    /**
     * Must be assigned before getSpinView is called, or the lateinit access throws.
     */
    lateinit var view: SpinGameActivity
    /**
     * Created on first access and holds null until a result is posted.
     */
    val outcome by lazy {
        MutableLiveData<List<EventPrizeModel?>?>(null)
    }
    /**
     * Read once at construction, so it shows 0 when no user is signed in then.
     */
    val ticketRemain = ObservableInt(userRepository().userModel()?.ticketRemain ?: 0)
    val isSpinning = ObservableField<Boolean>(false)
    val spinResult = MutableLiveData<Int>()
    val messageEvent = MutableLiveData<String?>()
    val isEnabled = ObservableField<Boolean>(false)
    val spinButtonText = ObservableField<String?>(FeatureFlags.getInstance().getString("text_game_spin_2"))

    fun getSpinView(): SpinContract = view

    val eventRepository: EventRepository by lazy { RepositoryProvider(0)() as EventRepository }
    val repository: EventRepository
        get() = eventRepository
    val compositeDisposable: CompositeDisposable
        get() = disposables

    /** The wheel's event, once loaded; its description is the subtitle. */
    val event = MutableLiveData<EventModel?>()
    val subtitle = ObservableField<String>("")
    val isLoggedIn = ObservableField<Boolean>(userRepository().isLoggedIn())
    val user: MutableLiveData<UserModel?>
        get() = currentUser
    val isDiamondUser: MutableLiveData<Boolean>
        get() = loginState

    /** A spin took a ticket: the wheel turns to the won prize and the prize is told. */
    fun onSpinSuccess(result: EventResultModel) {
        view.hideLoading()
        ticketRemain.set(ticketRemain.get() - 1)
        // The stored user spent it too, so other screens (and the prize added at the stop) count from it;
        // they are told, as for a won prize.
        userRepository().userModel()?.let { userRepository().saveUser(it.apply { ticketRemain -= 1 }) }
        BaseApplication.userChanged.onNext(true)
        // The wheel hands the result to SpinAnimationListener when it stops, which shows the dialog.
        isSpinning.set(true)
        view.binding.wheel.rotateListener = listeners.SpinResultCallback(view, result)
        spinResult.value = result.index
        messageEvent.value = "${result.title} ${result.name}"
    }

    fun onSpinError(error: Throwable) {
        view.hideLoading()
        isSpinning.set(false)
        messageEvent.value = error.message
    }

    /** Reads the stored user again (after a sign-in, sign-out or spin). */
    fun loadDiamond() {
        val stored = userRepository().userModel()
        currentUser.value = stored
        loginState.value = userRepository().isLoggedIn()
        isLoggedIn.set(userRepository().isLoggedIn())
        if (stored != null) ticketRemain.set(stored.ticketRemain)
    }
}
