/*
 * Holds the flappy screen's state: the user from UserPrefs, ticket count, scores, quest and item
 * lists, plus an EventRepository resolved through Koin. FlappyViewModelCallback writes results
 * into these fields, and the activity reads them through data binding. view must be set before any
 * callback runs, since callbacks cast it to reach the activity.
 */
package app.flappy

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.ServiceLocator
import app.repository.EventRepository
import app.support.FeatureFlags
import app.storage.GamePrefs
import app.storage.UserPrefs
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.GameStartModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity

class FlappyViewModel : BaseViewModel() {

    /**
     * Reading view before it is assigned throws UninitializedPropertyAccessException, so
     * requireView gives no null check.
     */
    lateinit var view: FlappyGameActivity

    /**
     * Resolution is deferred until the first getApiService call.
     */
    private val apiService = lazy {
        KoinApp.koin().container.resolve(
            InstanceDefinition(
                "",
                EventRepository::class,
                LazyMode.NONE
            )
        )
    }

    private val userStorage: UserPrefs by lazy { ServiceLocator(this, 0).invoke() as UserPrefs }
    private val preferences: GamePrefs by lazy { ServiceLocator(this, 1).invoke() as GamePrefs }

    var currentGame: GameStartModel? = null

    /**
     * userStorage is declared above, so its lazy delegate exists when this initializer calls it.
     */
    val userLiveData = MutableLiveData<UserModel?>(getUserStorage().userModel())

    val quests = MutableLiveData<List<Any?>>()
    val gameItems = MutableLiveData<List<GameItemModel>>()
    val ticketCount: ObservableInt
    val todayScore: ObservableInt
    val allTimeScore: ObservableInt
    val titleText: ObservableField<String>
    val loggedIn: ObservableField<Boolean>

    init {
        // A missing user starts the ticket count at 0.
        ticketCount = ObservableInt(getUserStorage().userModel()?.ticketRemain ?: 0)
        // -1 stands for not loaded yet, so any finished game with score 0 or more beats it.
        todayScore = ObservableInt(-1)
        // The stored best score is keyed by profileId, which is null when no user is stored.
        allTimeScore = ObservableInt(getPreferences().bestScore(getUserStorage().userModel()?.profileId))
        loggedIn = ObservableField(getUserStorage().isLoggedIn())
        titleText = ObservableField(FeatureFlags.getInstance().getString("text_game_flappy"))
    }

    fun getApiService(): EventRepository {
        return apiService.value as EventRepository
    }

    @JvmName("userStorageOf")
    fun getUserStorage(): UserPrefs = userStorage

    @JvmName("preferencesOf")
    fun getPreferences(): GamePrefs = preferences

    fun requireView(): FlappyGameActivity {
        return view
    }

    fun getRepository(): EventRepository = getApiService()

    /** The signed-in user, as the shop reads and updates it. */
    val userData = object : shop.ShopItemsFragment.UserData {
        override fun getCurrent(): UserModel? = userLiveData.value

        // The user is written to storage before the live value changes, so a later reload from
        // UserPrefs returns the same user.
        override fun update(user: UserModel) {
            getUserStorage().saveUser(user)
            userLiveData.value = user
        }
    }
}
