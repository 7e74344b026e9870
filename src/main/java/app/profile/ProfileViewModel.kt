package app.profile

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import api.UserApi

import app.base.BaseViewModel

import com.jalbevan.giaibai.model.UserFullDetailModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.state.PageState

import dispatch.ConsumerDispatcher

import java.util.HashMap

import app.list.ListLoadCallback
import app.repository.PostApiWrapper
import app.viewmodel.spin.ViewModelInitializer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class ProfileViewModel : BaseViewModel() {
    var user: UserModel? = null
    var fullDetail: UserFullDetailModel? = null
    lateinit var view: ProfileContract
    val userApiLazy = lazy(ViewModelInitializer(this, 17))
    val socialApiLazy = lazy(ViewModelInitializer(this, 18))

    val pageState = PageState()

    val refreshing = ObservableBoolean(false)

    val eventLiveData = MutableLiveData<Any>()

    val loading = ObservableField(false)

    val bannedState = ObservableField(false)

    val banMessage = ObservableField("Tài khoản bị khoá")

    fun loadPage(currentItem: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        // Pages hold 10 items, so page 3 skips 30 and fetches items 30 to 39.
        params["SkipCount"] = (currentItem * 10).toString()
        params["MaxResultCount"] = 10.toString()

        // The owner's own list needs no ProfileId, while another profile's list is filtered by it.
        val observable = if (isCurrentUser()) (socialApiLazy.value as PostApiWrapper).getMyPosts(
            params
        ) else {
            // With a null user or profileId, toString sends the text "null".
            params["ProfileId"] = user?.profileId.toString()
            (socialApiLazy.value as PostApiWrapper).getPosts(params)
        }
        val c_1 = ConsumerSingleObserver(
            ConsumerDispatcher(ListLoadCallback(this, currentItem, 6), 29),
            CallbackDispatcher(ProfileCallback(this, 2), 0)
        )

        observable.subscribe(c_1)
        disposables.add(c_1)
    }

    fun loadUserDetail() {
        // A null user also sends the id "null".
        val observable = (userApiLazy.value as UserApi).getUserFullDetail(
            user?.id.toString()
        )
        val c_1 = ConsumerSingleObserver(
            ConsumerDispatcher(ProfileCallback(this, 5), 12),
            CallbackDispatcher(ProfileCallback(this, 6), 3)
        )

        observable.subscribe(c_1)
        disposables.add(c_1)
    }

    fun isCurrentUser(): Boolean {
        // When both user and the current user are null, the ids compare equal and this returns
        // true.
        val current = currentUser.value as UserModel?
        return user?.id == current?.id
    }

    /** The tab picked on the profile screen. */
    val selectedTab = androidx.databinding.ObservableInt(0)

    fun selectTab(position: Int) = selectedTab.set(position)
}
