package app.callbacks2

import com.jalbevan.giaibai.model.GameFinishModel
import com.jalbevan.giaibai.model.GameConfigModel
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.ServiceLocator
import app.storage.GamePrefs
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.UserModel
import app.repository.EventRepository
import app.support.FeatureFlags
import com.jalbevan.giaibai.model.GameStartModel
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity

class GameViewModel(
) : BaseViewModel() {
    lateinit var view: KnifeShootGameActivity
    var startModel: GameStartModel? = null
    val repositoryLazy = lazy(RepositoryProvider(0))
    /**
     * The getter casts the lazy value and throws if the provider returned anything else.
     */
    val repository: EventRepository
        get() = repositoryLazy.value as EventRepository
    
    val loadingState = MutableLiveData<Any?>()
    val errorState = MutableLiveData<Any?>()
    
    /**
     * Both initial values come from the stored user. Tickets default to 0 when there is no user.
     */
    val ticketCount = ObservableInt(userStore.user?.ticketRemain ?: 0)
    /**
     * Starts at -1, so any finished score of 0 or more replaces it in mode 8.
     */
    val todayScore = ObservableInt(-1)
    val allTimeScore = ObservableInt(gamePrefs.bestScore(userStore.user?.profileId))

    init {
        ObservableField<Boolean>(false)
    }

    val titleText = ObservableField<String>(FeatureFlags.getInstance().getString("text_game_flappy"))

    /** The signed-in user's stored profile. */
    val userStore: UserPrefs
        get() = userRepository()

    /** Best scores kept on the device. */
    val gamePrefs: GamePrefs
        get() = ServiceLocator(this, 1)() as GamePrefs

    /** The current user, as the view model's base holds it. */
    val userLiveData: MutableLiveData<UserModel?>
        get() = currentUser

    /** Whether a user is signed in, as the knife screen's buttons read it. */
    val isLoading = ObservableField<Boolean>(userStore.isLoggedIn())

    /** Today's score, as the knife screen shows it. */
    val score: ObservableInt
        get() = todayScore

    /** The signed-in user's diamonds. */
    val diamond = MutableLiveData<Int>(userStore.user?.diamond ?: 0)

    /** The knife tournament's settings; nothing loads them yet, so no minimum applies. */
    val configModel = MutableLiveData<GameConfigModel?>()

    val userModelMutableLiveData: MutableLiveData<UserModel?>
        get() = currentUser

    fun showError(throwable: Throwable) {
        loadingState.postValue(false)
        errorState.postValue(throwable)
    }

    /** Reports a finished game and then runs [then]. */
    fun showSuccess(result: GameFinishModel, then: () -> Unit) {
        loadingState.postValue(false)
        // The round is over: its start is cleared, today's and the best score rise, the quests rebind.
        GameEventCallback(this, 8)(result)
        errorState.postValue("Điểm của bạn: ${result.score}")
        then()
    }

    /** Re-reads the stored user after a sign-in or sign-out. */
    fun simulateViewLoadIfError() {
        val user = userStore.userModel()
        currentUser.value = user
        loginState.value = userStore.isLoggedIn()
        isLoading.set(userStore.isLoggedIn())
        diamond.value = user?.diamond ?: 0
        ticketCount.set(user?.ticketRemain ?: 0)
    }

    /** The game preferences (selected items, best scores). */
    fun prefs(): GamePrefs = gamePrefs

    /** The running game's session; finishing it ends the play (a no-op until a game sets one). */
    @JvmField
    var gameSession: base.GameSession = base.GameSession {}

    fun session(): Any = gameSession
}
