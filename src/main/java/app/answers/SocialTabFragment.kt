/*
 * Shows one tab of a social post feed in a list, plus a banner ad whose provider comes from the
 * cached app config, and keeps the feed in step with sign-in and session changes. onCreateView
 * reads the tab, inflates the binding and creates the view model, so it must run before
 * onViewCreated. onViewCreated then builds the banner, subscribes to the app-wide auth and session
 * streams on the main thread, and creates the list adapter. The auth handler always ends in
 * refreshFeed, which asks the view model for page 0; the session handler does so only on the
 * PRIORITY tab. Subscriptions sit in the view model's container but are also tracked per view, so
 * onDestroyView disposes them while the view model lives on.
 */
package app.answers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.G_2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.firebase.model.AdsTypeEnum
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.AuthStatus
import com.jalbevan.giaibai.view.social.TabSocialEnum
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import app.adapter3.PostListAdapter
import app.base.BaseFragment
import app.databinding.ToolbarRefreshBinding
import app.moderation.CallbackAdapter
import app.posts.LiveDataObserver
import app.profile.CallbackDispatcher
import app.support.AppConfigCache
import app.view.TypedDelegate
import app.work2.TaskDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class SocialTabFragment : BaseFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives the view; onCreateView
     * gives it a back reference to the fragment.
     */
    lateinit var viewModel: AnswerListViewModel
    lateinit var binding: ToolbarRefreshBinding
    lateinit var feedAdapter: PostListAdapter
    /**
     * The post that onActivityResult refreshes; while it is null, a returned post is ignored.
     */
    var postModel: PostModel? = null
    var adView: ViewGroup? = null
    /**
     * Default only; onCreateView overwrites it from the "TAB" argument.
     */
    var tab = TabSocialEnum.PRIORITY
    val clickListener = TypedDelegate(this, 27)
    /**
     * Observers created for the current view, kept so onDestroyView can take exactly these out of
     * the view model's container without touching its other subscriptions.
     */
    private val viewDisposables = ArrayList<Disposable>()

    override fun onReady() {
        // Returns early when the base class's enabled flag is set; otherwise acts only if the list
        // already has items.
        if (enabled) return
            val adapterCount = binding.rvQuestAnswer.adapter?.itemCount ?: 0
            if (adapterCount > 0) {
                // post queues the task on the list's message queue, so it runs on the main thread
                // after the current pass rather than inside onReady.
                binding.rvQuestAnswer.post(G_2(this, 14))
            }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // A null result intent skips the update, but super still runs below.
        data?.run {
            // Only request code 101 carries a post back, under the "KEY_FEED" extra.
            if (requestCode == 101) {
                extras?.let { bundle ->
                    val feed = bundle.getSerializable("KEY_FEED") as PostModel?
                    postModel?.run {
                        // The returned post is copied into the held one only when the ids match,
                        // e.g. held id 12 and returned id 12; a different id or a missing post
                        // leaves the list as it was.
                        if (feed != null && feed.id == id) {
                            copyUpdate(feed)
                            if (postModel != null)
                                // Redraws the whole list, since the position of the changed post
                                // is not known here.
                                feedAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast is to a non-null type, so a fragment created without a "TAB" argument throws
        // here.
        tab = arguments?.getSerializable("TAB") as TabSocialEnum
        // Inflated with no parent and attachToRoot false; the fragment's container attaches the
        // returned root.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.toolbar_refresh,
            null,
            false
        )
        viewModel = ViewModelProvider(this).get(AnswerListViewModel::class.java)
        viewModel.view = this
        viewModel.tab = tab
        // Binding the view model lets the layout read its fields; the auth handler rebinds it
        // after changing them.
        binding.toolbarViewModel = viewModel
        return binding.root
    }

    /**
     * onDestroyView normally runs first and nulls adView, so this destroys the banner only if it
     * is still set.
     */
    override fun onDestroy() {
        adView?.apply {
            when (this) {
                is BannerView -> destroy()
                is AdView -> destroy()
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        adView?.apply {
            when (this) {
                is BannerView -> destroy()
                is AdView -> destroy()
            }
        }
        adView = null
        // CompositeDisposable.remove also disposes, so this ends both stream subscriptions for the
        // old view; without it a recreated view would add a second pair of handlers.
        viewDisposables.forEach { viewModel.compositeDisposable.remove(it) }
        viewDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Unity banners are disabled rather than paused; AdMob views get pause here and resume in
     * onResume.
     */
    override fun onPause() {
        adView?.apply {
            when (this) {
                is BannerView -> this.isEnabled = false
                is AdView -> pause()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        adView?.apply {
            when (this) {
                is BannerView -> isEnabled = true
                is AdView -> resume()
            }
        }
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The first matching ad type wins; with any other type adView stays null and every
        // lifecycle call above skips it.
        when {
            AppConfigCache.getAdsType() == AdsTypeEnum.UNITY -> {
                adView = BannerView(requireActivity(), "Banner_Android", UnityBannerSize(320, 50))
                adView?.run {
                    (this as BannerView).load()
                }
            }

            AppConfigCache.getAdsType() == AdsTypeEnum.ADMOB -> {
                adView = AdView(requireContext())
                adView?.apply {
                    (this as AdView).setAdSize(AdSize.BANNER)
                    (this as AdView).setAdUnitId(requireActivity().getString(R.string.admob_banner_id))
                    (adView as AdView).loadAd(AdRequest.Builder().build())
                }
            }
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even though
        // the view model stays.
        viewModel.resultLiveData.observe(this.viewLifecycleOwner, LiveDataObserver(this, 3))

        // observeOn hands each event to a later main-thread message, so the handler runs after
        // this method returns and feedAdapter, assigned below, is set when it is read.
        val authStatus = BaseApplication.authStatus.observeOn(AndroidSchedulers.mainThread())
        val authObserver = LambdaObserver(
            CallbackAdapter({ status: AuthStatus? ->
                status?.let {
                    // The branch follows the ordinal, so reordering AuthStatus constants changes
                    // which branch runs; 0 means signed in, 1 signed out, and other values only
                    // update the adapter and refresh.
                    when (it.ordinal) {
                        0 -> {
                            viewModel.isLogin.set(true)
                            viewModel.currentUser.value = viewModel.userRepository().userModel()
                            binding.toolbarViewModel = viewModel
                            // executePendingBindings applies the new login state to the layout at
                            // once instead of on the next frame.
                            binding.executePendingBindings()
                        }

                        1 -> {
                            viewModel.isLogin.set(false)
                            viewModel.currentUser.value = null
                            binding.toolbarViewModel = viewModel
                            binding.executePendingBindings()
                        }
                    }
                    // The adapter gets the user after the branch set it, so a sign-out passes null
                    // before the feed reloads.
                    feedAdapter.user = viewModel.currentUser.value as UserModel?
                    refreshFeed()
                }
            }, 7),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // With no error handler given, a stream error goes to the global RxJavaPlugins handler.
        authStatus.subscribe(authObserver)
        // Added to the view model's container and to viewDisposables; onDestroyView uses the
        // second list to remove exactly these.
        viewModel.compositeDisposable.add(authObserver)
        viewDisposables.add(authObserver)

        val sessionState = BaseApplication.sessionState.observeOn(AndroidSchedulers.mainThread())
        // Any non-null session value refreshes the feed, but only on the PRIORITY tab; other tabs
        // ignore it.
        val sessionObserver = LambdaObserver(
            CallbackDispatcher({ value: Int? ->
                value?.run { if (tab == TabSocialEnum.PRIORITY) refreshFeed() }
            }, 28),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        sessionState.subscribe(sessionObserver)
        viewModel.compositeDisposable.add(sessionObserver)
        viewDisposables.add(sessionObserver)

        // The adapter starts with whatever user the view model holds now; the auth handler
        // replaces it on each status event.
        feedAdapter = PostListAdapter(
            binding.rvQuestAnswer,
            viewModel.pageState,
            clickListener,
            viewModel.currentUser.value as UserModel?
        )
        binding.rvQuestAnswer.adapter = feedAdapter
        feedAdapter.loadMoreListener = TaskDispatcher(this, 26)
    }

    /**
     * Resets the adapter's scroll state before marking a refresh and asking for page 0, so paging
     * restarts from the first page.
     */
    fun refreshFeed() {
        feedAdapter.resetScrollState()
        viewModel.pageState.isRefresh.set(true)
        viewModel.loadPage(0)
    }

    /** The names the feed's list observer reads: the banner and the list's adapter. */
    val bannerView get() = adView
    /**
     * feedAdapter is lateinit, so reading this before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    val adapterFeed get() = feedAdapter
}
