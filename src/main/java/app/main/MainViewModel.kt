package app.main

import app.base.BaseActivity
import app.base.BaseViewModel
import app.base.ServiceLocator
import app.bridge.TaggedDispatcher
import app.repository.ContentRepository
import app.storage.UserPrefs
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import device.DeviceRegistrar
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import repository.DataRepository

/**
 * The main screen's state: the repositories it calls, the user's preferences, and the
 * subscriptions it holds while the screen lives.
 */
class MainViewModel : BaseViewModel(), DeviceRegistrar {
    val repository: Lazy<DataRepository> = lazy {
        KoinApp.koin().container.resolve(InstanceDefinition("", DataRepository::class, LazyMode.NONE)) as DataRepository
    }
    val contentRepository: Lazy<ContentRepository> = lazy {
        KoinApp.koin().container.resolve(InstanceDefinition("", ContentRepository::class, LazyMode.NONE)) as ContentRepository
    }
    /** The repository that answers the register call (it skips a repeat within the throttle). */
    override val apiService: Lazy<*> get() = repository
    val userPrefsLazy = lazy(ServiceLocator(this, 0))
    val userPrefs: UserPrefs
        get() = userPrefsLazy.value as UserPrefs

    lateinit var view: BaseActivity

    fun attach(view: BaseActivity) {
        this.view = view
    }

    /**
     * Registers this device's push token (signed in or not), then refreshes the unread
     * notification count of a signed-in user; it is kept in the preferences for the screens' badges.
     */
    fun loadData() {
        @Suppress("UNCHECKED_CAST")
        (FirebaseMessaging.getInstance().token as Task<Any?>).addOnCompleteListener(TaggedDispatcher(9, this, view))
        if (!userPrefs.isLoggedIn()) return
        disposables.add(
            contentRepository.value.countDocuments()
                .subscribe({ count -> userPrefs.setNotificationCount(count) }, { })
        )
    }

    /** Marks the notification that opened the screen as read; a failure changes nothing shown. */
    fun markNotificationRead(id: Int) {
        disposables.add(contentRepository.value.loadDocument(id).subscribe({ }, { }))
    }

    fun clear() {
        disposables.clear()
    }
}
