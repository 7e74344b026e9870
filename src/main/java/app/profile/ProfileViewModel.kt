/*
 * Holds a profile screen's state and loads its data: the user's posts page by page, and the full
 * user detail with its ban state. Each request is subscribed with a ConsumerSingleObserver kept in
 * disposables. Success goes through ConsumerDispatcher and errors through CallbackDispatcher to
 * ProfileCallback, which writes results back here. Row actions and profile loads reach the screen
 * as Pair(event code, user) on eventLiveData.
 */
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
    /**
     * The profile being shown; isCurrentUser compares its id with the signed-in user's.
     */
    var user: UserModel? = null
    var fullDetail: UserFullDetailModel? = null
    lateinit var view: ProfileContract
    val userApiLazy = lazy(ViewModelInitializer(this, 17))
    val socialApiLazy = lazy(ViewModelInitializer(this, 18))

    val pageState = PageState()

    val refreshing = ObservableBoolean(false)

    val eventLiveData = MutableLiveData<Any>()

    /** The user's posts, page by page (the screen's feed observes them). */
    val postsLiveData = MutableLiveData<ArrayList<com.jalbevan.giaibai.model.PostModel?>>()

    val loading = ObservableField(false)

    val bannedState = ObservableField(false)

    val banMessage = ObservableField("Tài khoản bị khoá")

    fun loadPage(currentItem: Int) {
        val params: MutableMap<String, Any?> = HashMap()
        // Pages hold 10 posts: page 2 sends SkipCount "20" and MaxResultCount "10", both as
        // strings.
        params["SkipCount"] = (currentItem * 10).toString()
        params["MaxResultCount"] = 10.toString()

        // The own profile uses getMyPosts; any other profile adds its profileId as ProfileId and
        // uses getPosts.
        val observable = if (isCurrentUser()) (socialApiLazy.value as PostApiWrapper).getMyPosts(
            params
        ) else {
            params["ProfileId"] = user?.profileId.toString()
            (socialApiLazy.value as PostApiWrapper).getPosts(params)
        }
        // Errors go to ProfileCallback kind 2, which clears pageState.isRefresh before reporting.
        val c_1 = ConsumerSingleObserver(
            ConsumerDispatcher(ListLoadCallback(this, currentItem, 6), 29),
            CallbackDispatcher(ProfileCallback(this, 2), 0)
        )

        observable.subscribe(c_1)
        disposables.add(c_1)
    }

    fun loadUserDetail() {
        val observable = (userApiLazy.value as UserApi).getUserFullDetail(
            user?.id.toString()
        )
        // Success sets the banned state and message. An error only dismisses the progress dialog
        // and is not reported.
        val c_1 = ConsumerSingleObserver(
            ConsumerDispatcher(ProfileCallback(this, 5), 12),
            CallbackDispatcher(ProfileCallback(this, 6), 3)
        )

        observable.subscribe(c_1)
        disposables.add(c_1)
    }

    fun isCurrentUser(): Boolean {
        // When user and the signed-in user are both null, or both have a null id, the ids match
        // and this returns true.
        val current = currentUser.value as UserModel?
        return user?.id == current?.id
    }

    /** The screen this model serves. */
    var activity: com.jalbevan.giaibai.view.user.profile.ProfileActivity? = null
    val userApi: UserApi
        get() = userApiLazy.value as UserApi
    /** The signed-in user (the own profile is kept there when it loads). */
    val userLiveData: MutableLiveData<UserModel?> get() = currentUser
    /** Whether the profile header is shown (the app bar fully open). */
    val headerVisibility = MutableLiveData(true)

    /** The signed-in user's own profile arrived. */
    fun handleProfile(value: Any?) {
        // userLiveData is currentUser, so this also replaces the signed-in user; setValue must run
        // on the main thread.
        user = value as UserModel?
        userLiveData.value = user
        activity?.onUserLoaded()
    }

    fun handleProfileError() {
        refreshing.set(false)
    }

    /** Another user's profile arrived. */
    fun handleProfileById(value: Any?) {
        user = value as UserModel?
        refreshing.set(false)
        activity?.onUserLoaded()
        // The refresh event carries the new user, or null when value was null.
        eventLiveData.value = Pair(EVENT_REFRESH_USER, user)
    }

    fun handleProfileByIdError() {
        refreshing.set(false)
    }

    /** The feed's row actions, handed to the screen as events. */
    fun showFlag() {
        eventLiveData.value = Pair(EVENT_FLAG, user)
    }

    fun delete() {
        eventLiveData.value = Pair(EVENT_DELETE, user)
    }

    fun removeLink() {
        eventLiveData.value = Pair(EVENT_REMOVE_LINK, user)
    }

    fun unblock() {
        eventLiveData.value = Pair(EVENT_UNBLOCK, user)
    }

    companion object {
        const val EVENT_REFRESH_USER = 1
        const val EVENT_FLAG = 2
        const val EVENT_DELETE = 3
        const val EVENT_REMOVE_LINK = 4
        const val EVENT_UNBLOCK = 5
    }

    /** Loads the feed again from its first page. */
    fun reload() {
        pageState.reset()
        loadPage(0)
    }
    /** The tab picked on the profile screen. */
    val selectedTab = androidx.databinding.ObservableInt(0)

    fun selectTab(position: Int) = selectedTab.set(position)
}
