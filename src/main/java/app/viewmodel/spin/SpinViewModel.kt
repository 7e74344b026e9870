package app.viewmodel.spin

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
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
    val spinResult = MutableLiveData<String?>()
    val messageEvent = MutableLiveData<String?>()
    val isEnabled = ObservableField<Boolean>(false)
    val spinButtonText = ObservableField<String?>(FeatureFlags.getInstance().getString("text_game_spin_2"))

    fun getSpinView(): SpinContract = view
}
