/*
 * Shows one user's profile with that user's post feed and a banner ad. onCreate wires the view
 * model to this activity and then requests the profile: its own endpoint for the current user, or
 * a lookup by profile id for anyone else. It then sets the ban state from the session's
 * permissions, subscribes to view-model events and the app-wide login flag, builds the feed
 * adapter, and loads page 0. The view model holds the user, paging state and disposables, while
 * the adapter reads the user for its header. adapterFeed is lateinit and is only assigned after
 * the observers that use it are registered.
 */
package com.jalbevan.giaibai.view.user.profile

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.adapter3.PostListAdapter
import app.base.BaseActivity
import app.holder.TypedHandler
import permission.PermissionSession
import app.profile.CallbackDispatcher
import app.profile.ProfileContract
import app.profile.ProfileViewModel
import app.profile.VisibilityListener
import app.profile.edit.CallbackAdapter
import app.report.UserBanFragment
import app.posts.LiveDataObserver
import app.observers.CallbackObserver
import app.observers.ConsumerObserver
import app.rx.RxSchedulers
import app.rx.Schedulers
import app.support.AppConfigCache
import app.support.FeatureFlags
import app.ui.base.OnLoadMoreListener
import app.ads.AdManager
import app.databinding.HomeScreenBinding2
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.firebase.model.AdsOtherModel
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.UserModel

class ProfileActivity : BaseActivity(), ProfileContract {

    private var post: PostModel? = null
    lateinit var viewModel: ProfileViewModel
    lateinit var binding: HomeScreenBinding2
    lateinit var adapterFeed: PostListAdapter
    private var loginObserver: ConsumerObserver? = null

    override fun bindViewModel() {
        // The setter, not the field of the same name: it marks the binding for a rebind.
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

        val user = intent.extras?.getSerializable("KEY_USER") as UserModel
        viewModel.activity = this
        viewModel.view = this
        viewModel.user = user

        if (viewModel.isCurrentUser()) {
            val observer = CallbackObserver(
                1,
                CallbackAdapter { viewModel.handleProfile(it) },
                CallbackDispatcher { viewModel.handleProfileError() }
            )
            // The answer is handled on the main thread, where the view model's live data is set.
            viewModel.userApi
                .getProfile()
                .observeOn(Schedulers.mainThread())
                .subscribe(observer)
            viewModel.disposables.add(observer)
            // The request is asynchronous, so this keeps the intent's user until the live data has
            // a value.
            viewModel.user = viewModel.userLiveData.value ?: user
        }
        else {
            viewModel.refreshing.value = true
            val observer = CallbackObserver(
                1,
                CallbackAdapter {
                    viewModel.handleProfileById(it)
                    viewModel.loadUserDetail()
                },
                CallbackDispatcher {
                    viewModel.handleProfileByIdError()
                }
            )
            // A null profileId is sent as an empty string.
            viewModel.userApi
                .getProfileById(viewModel.user?.profileId ?: "")
                .observeOn(Schedulers.mainThread())
                .subscribe(observer)
            viewModel.disposables.add(observer)
        }
        // admins with the ban permission may ban other users
        viewModel.loading.value = PermissionSession.permissions?.grantedPermissionNames?.contains("Admin.User.Ban") == true
                && viewModel.isCurrentUser() != true
        if (PermissionSession.permissions?.grantedPermissionNames?.contains("Admin.User.Ban") == true) {
            viewModel.loadUserDetail()
        }

        binding.viewModel = viewModel
        binding.appBar.addOnOffsetChangedListener(VisibilityListener { visible ->
            viewModel.headerVisibility.value = visible
        })

        viewModel.eventLiveData.observe(this, LiveDataObserver {
            when (it.first) {
                ProfileViewModel.EVENT_REFRESH_USER -> {
                    // The adapter keeps its own reference to the user, so it is given the current
                    // one and fully redrawn.
                    adapterFeed.profileModel = viewModel.user
                    adapterFeed.notifyDataSetChanged()
                }
            }
        })
        // This subscription is not added to viewModel.disposables, so it is kept in a field and
        // disposed in onDestroy.
        val loginObserver = ConsumerObserver(
            CallbackAdapter {
                if (it == true) {
                    // A true login flag empties the feed, but a new page is requested only when
                    // the user's postId is in shadowProfileIds; a null set counts as empty.
                    adapterFeed.items.clear()
                    adapterFeed.notifyDataSetChanged()

                    if (viewModel.user?.postId in AppConfigCache.shadowProfileIds ?: emptySet()) {
                        viewModel.pageState.reset()
                        viewModel.loadPage(0)
                    }

                    if (viewModel.isCurrentUser() && PermissionSession.permissions?.grantedPermissionNames?.contains("Admin.User.Ban") == true) {
                        viewModel.loadUserDetail()
                    }
                }
            },
            RxSchedulers.errorConsumer,
            RxSchedulers.completeAction
        )
        BaseApplication.loginFlag
            .observeOn(Schedulers.mainThread())
            .subscribe(loginObserver)
        this.loginObserver = loginObserver

        adapterFeed = PostListAdapter(binding.rvQuestAnswer, viewModel.pageState, feedListener, viewModel.user)
        binding.rvQuestAnswer.adapter = adapterFeed
        viewModel.postsLiveData.observe(this, LiveDataObserver(this, 2))
        adapterFeed.loadMoreListener = OnLoadMoreListener { viewModel.loadPage(it) }

        // The cached ad config is used first; otherwise the remote "ads_others" JSON is parsed and
        // cached.
        var config = AppConfigCache.adsOther

        if (config == null) {
            val str = FeatureFlags.instance().getString("ads_others")
            try {
                AppConfigCache.adsOther = AppConfigCache.gson.fromJson(str, AdsOtherModel::class.java)
            }
            catch (e: Exception) {
                // an unreadable remote value falls back to the default config
            }
            // If no config was cached and the JSON fails to parse, the exception leaves adsOther
            // null, so a default AdsOtherModel() is used for this call only.
            config = AppConfigCache.adsOther

            if (config == null) {
                config = AdsOtherModel()
            }
        }
        AdManager.showBanner(this, binding.adView, binding.viewBanner, config.bannerProfile)

        // Paging, the header and the adapter's items all start empty, so page 0 is the first
        // content shown.
        viewModel.pageState.reset()
        binding.headerInclude.header.reset()
        adapterFeed.items.clear()
        adapterFeed.notifyDataSetChanged()
        viewModel.loadPage(0)
    }

    /**
     * Maps an action code from a feed item to a view-model call and ignores the post argument;
     * defaultFlag (0) and any unlisted code do nothing.
     */
    private val feedListener = TypedHandler<PostModel, Int> { _, type ->
        when (type) {
            defaultFlag -> {
            }
            Type.FLAG -> {
                viewModel.showFlag()
            }
            Type.DELETE -> {
                viewModel.delete()
            }
            Type.REMOVE_LINK -> {
                viewModel.removeLink()
            }
            Type.UNBLOCK -> {
                viewModel.unblock()
            }
        }
    }

    override fun onDestroy() {
        // This runs before super so the login-flag callback can no longer reach a destroyed
        // screen.
        loginObserver?.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 101 is handled, and only when a post is held. The returned "KEY_FEED"
        // post must have the same id, for example 7 and 7; its fields are then copied into the
        // held post, and the list redraws in place.
        if (requestCode == 101 && data != null && post != null) {
            val extra = data.extras?.getSerializable("KEY_FEED") as PostModel?
            if (extra != null && extra.id == post?.id) {
                post?.copyUpdate(extra)
                if (post != null) {
                    adapterFeed.notifyDataSetChanged()
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val defaultFlag = 0
    }

    /** Called once the profile's user is loaded: the screen binds it. */
    fun onUserLoaded() = bindViewModel()

    /** The admin's ban control: the ban dialog for this user; once it is done the detail (banned or not) reloads. */
    fun showBanDialog() {
        val dialog = UserBanFragment()
        dialog.arguments = Bundle().apply {
            putSerializable("KEY_USER", viewModel.user)
            // A null banned state is passed as not banned.
            putBoolean("KEY_BANNED", viewModel.bannedState.get() == true)
        }
        // Reloading the detail after the dialog refreshes the banned state that the next dialog
        // receives.
        dialog.reportAdapter = UserBanFragment.Refreshable { viewModel.loadUserDetail() }
        dialog.show(supportFragmentManager, "UserBanFragment")
    }

    /** Ends the pull-to-refresh spinner. */
    fun stopRefreshing() = viewModel.refreshing.set(false)
}
