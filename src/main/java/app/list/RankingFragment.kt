/*
 * Shows one ranking tab as a refreshable list. A shimmer runs until the first list arrives.
 * Sign-in changes and load-more completion come from the application's streams on the main thread.
 * The list data comes from the view model's LiveData. RankingObserver handles all three, and the
 * number it is given picks which one. The stream subscriptions last until onDestroyView clears
 * them.
 */
package app.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding.RefreshListBinding3
import app.support.FeatureFlags
import app.ui.adapter.RankListAdapter
import app.ui.base.LoadState
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ranking.RankTab

class RankingFragment(private val tab: RankTab = RankTab.ALL) : BaseFragment() {
    lateinit var binding: RefreshListBinding3
    lateinit var rankingAdapter: RankListAdapter
    lateinit var viewModel: RankViewModel
    private val viewDisposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent and attachToParent false, and its root is returned
        // for the fragment to attach.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            2131558546,
            null,
            false
        )
        // Fragment and tab are set here, before the title is chosen from the tab; a tab outside
        // these three leaves message unset.
        viewModel = ViewModelProvider(this).get(RankViewModel::class.java).apply {
            view = this@RankingFragment
            tabRank = tab
            if (tab == RankTab.ALL) {
                message.set(FeatureFlags.getInstance().getString("text_rank_all"))
            } else if (tab == RankTab.RICH) {
                message.set(FeatureFlags.getInstance().getString("text_rank_diamond"))
            } else if (tab == RankTab.WEEK) {
                message.set(FeatureFlags.getInstance().getString("text_rank_week"))
            }
        }
        binding.setViewModel(viewModel)
        binding.shimmer.visibility = View.VISIBLE
        binding.shimmer.startShimmer()

        // Both subscriptions go into the view's composite disposable so they can be disposed
        // together, and they deliver on the main thread.
        viewDisposables.add(
            BaseApplication.authStatus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RankingObserver(this, 0)::invoke)
        )
        viewDisposables.add(
            BaseApplication.loadMoreEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RankingObserver(this, 1)::invoke)
        )
        // The adapter shares the view model's pageState. Tapping an item opens the profile, or the
        // login screen when no one is signed in.
        rankingAdapter = RankListAdapter(binding.list, viewModel.pageState, tab)
        {
            openProfile()
        }
        rankingAdapter.loadState = LoadState.SINGLE
        rankingAdapter.loadMoreListener = app.ui.base.OnLoadMoreListener {
            // When canAction refuses, the load-more is ended right away, so the adapter is not
            // left waiting for a page that will never be requested.
            if (viewModel.canAction()) {
                viewModel.loadingListener.call()
            } else {
                rankingAdapter.loadMoreFinished()
            }
        }
        binding.list.adapter = rankingAdapter
        // Tied to viewLifecycleOwner, so list updates stop when the view is destroyed. Type 2
        // sends each list to RankingObserver's list branch, which fills the adapter and hides the
        // shimmer.
        viewModel.rankLiveData.observe(viewLifecycleOwner, CallbackObserver(RankingObserver(this, 2)))
        return binding.root
    }

    override fun onDestroyView() {
        // clear() disposes both subscriptions but keeps the composite usable, so a view created
        // again by onCreateView can add new ones.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // After the base handling, the refresh flag in the shared page state is cleared so a
        // failed load does not leave refreshing on.
        viewModel.pageState.isRefresh.set(false)
    }

    /** Opens the signed-in user's profile, or the login screen when nobody is signed in. */
    fun openProfile() {
        val context = requireContext()
        val isLogin = viewModel.isLogin.get()
        val model = viewModel.currentUser.value
        // Both are needed. If the flag is true but currentUser is still null, the login screen
        // opens instead.
        if (isLogin == true && model != null) {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("KEY_USER", model)
            context.startActivity(intent)
        } else {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun onReady() {
        // Does nothing when enabled is true, and smoothScrollToPosition(0) is only called when the list has items.
        if (enabled) return
        // A missing adapter counts as 0 items, so nothing scrolls.
        if ((binding.list.adapter?.itemCount ?: 0) > 0) {
            binding.list.smoothScrollToPosition(0)
        }
    }

}
