package app.notify.ui

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.ContentRepository
import app.viewmodel.spin.ViewModelInitializer
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.state.PageState
import dispatch.ConsumerDispatcher
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/** State of a paged answer list: the loaded answers and the paging flags. */
class AnswerListViewModel : BaseViewModel() {
    val pageState = PageState()
    val listLiveData = MutableLiveData<ArrayList<AnswerModel>>()

    /** The notification screen this list works for. */
    lateinit var view: NotificationFragment
    /** The user's notifications as loaded so far. */
    val notificationData get() = listLiveData
    /** The unread count shown on the screen: the stored one when the screen opens. */
    val unreadCount = ObservableInt(counter().count)
    val count get() = unreadCount

    /** The stored unread count. */
    inner class UnreadCounter {
        var count: Int
            get() = userRepository().getNotificationCount()
            set(value) = userRepository().setNotificationCount(value)
    }
    fun counter() = UnreadCounter()

    /** Drops running requests and the paging flags, so the next load starts from the first page. */
    fun reset() {
        disposables.clear()
        pageState.reset()
    }

    /** page is zero-based with ten notifications per page. */
    fun loadPage(page: Int) {
        val repo = ViewModelInitializer(this, 6)() as ContentRepository
        val obs = ConsumerSingleObserver(ConsumerDispatcher(app.list.ListLoadCallback(this, page, 5), 29),
            ConsumerDispatcher(ResultHandler(this, 0), 9))
        repo.loadNotifications(page * 10, 10).subscribe(obs)
        disposables.add(obs)
    }

    /** Tells the server that one notification was read; the stored unread count then drops by one. */
    fun markRead(id: Int) {
        val repo = ViewModelInitializer(this, 6)() as ContentRepository
        val obs = ConsumerSingleObserver(ConsumerDispatcher(ResultHandler(this, 2), 29),
            ConsumerDispatcher(ResultHandler(this, 0), 9))
        repo.loadDocument(id).subscribe(obs)
        disposables.add(obs)
    }

    /** Tells the server that every notification was read; the count goes to 0 and the list reloads. */
    fun markAllRead() {
        val repo = ViewModelInitializer(this, 6)() as ContentRepository
        val obs = ConsumerSingleObserver(ConsumerDispatcher(ResultHandler(this, 1), 29),
            ConsumerDispatcher(ResultHandler(this, 0), 9))
        repo.loadRankings().subscribe(obs)
        disposables.add(obs)
    }
}
