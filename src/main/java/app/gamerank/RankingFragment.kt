/*
 * Drives one tab of a game ranking list. It wires a retained RankingViewModel to a data-bound
 * layout and a RankListAdapter, shows a shimmer until the first list arrives, and follows sign-in
 * changes. Results come back through RankingStateObserver callbacks: list data goes into the
 * adapter, while a new latest rank or a sign-in change rebinds the layout. The tab must be
 * assigned before the view is created, because creating the view reads it at once.
 */
package app.gamerank

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.jalbevan.giaibai.R
import app.adapter2.MultiHandler
import app.base.BaseFragment
import app.callbacks2.ObserverAdapter
import app.databinding.RefreshListBinding
import app.diamond.GameType
import app.divider.DividerBuilder
import app.ranking.RankPeriod
import app.support.FeatureFlags
import app.ui.adapter.RankListAdapter
import app.view.TypedDelegate

import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class RankingFragment : BaseFragment() {

    lateinit var binding: RefreshListBinding

    lateinit var viewModel: RankingViewModel



    /**
     * Must be set by whoever creates the fragment, before onCreateView runs; reading it unset
     * throws.
     */
    lateinit var tab: RankPeriod

    /**
     * RankingStateObserver kind 1 writes list data into this adapter, so it has to exist before
     * the rankList observer is registered.
     */
    lateinit var rankingAdapter: RankListAdapter

    private var authDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context), R.layout.refresh_list, null, false
        )

        // Scoped to the fragment, so the view model outlives view recreation while the fields
        // below are assigned again for each new view.
        viewModel = ViewModelProvider(this).get(RankingViewModel::class.java)

        // RankingDataObserver sends request errors through this reference to onError.
        viewModel.view = this

        viewModel.tabRank = tab

        // Any other period leaves the title as it was, which is an empty string on a fresh view
        // model.
        when (tab) {
            RankPeriod.TODAY -> {
                viewModel.tabTitle.set(FeatureFlags.getInstance().getString("text_game_rank_flappy_today"))
            }
            RankPeriod.YESTERDAY -> {
                viewModel.tabTitle.set(FeatureFlags.getInstance().getString("text_game_rank_flappy_yesterday"))
            }
            RankPeriod.ALL -> {
                viewModel.tabTitle.set(FeatureFlags.getInstance().getString("text_game_rank_flappy_all"))
            }
            else -> {

            }
        }

        binding.setViewModel(viewModel)


        // With no arguments the game type stays at the view model's value. With arguments that
        // lack "type" it falls back to FLAPPY. A stored value must be a GameType or the cast
        // throws.
        arguments?.let {
            viewModel.gameType =
                if(it.containsKey("type")) it.getSerializable("type") as GameType else GameType.FLAPPY
        }

        // The shimmer stays until RankingStateObserver kind 1 hides it when a list arrives.
        binding.viewShimmer.setVisibility(View.VISIBLE)

        binding.viewShimmer.startShimmer()

        // Delivered on the main thread because the handler changes the binding.
        val authEvents = BaseApplication.authStatus.observeOn(AndroidSchedulers.mainThread())
        val authObserver = authEvents.subscribe(RankingStateObserver(this@RankingFragment, 0)::invoke)
        // The auth subscription is kept in the view model's disposable set and removed when the view is destroyed.
        viewModel.compositeDisposable.add(authObserver)
        // Kept so onDestroyView can remove this subscription; CompositeDisposable.remove also
        // disposes it.
        authDisposable = authObserver

        rankingAdapter = RankListAdapter(binding.itemList,
            viewModel.pageState,
            tab,
            MultiHandler(this, 3))

        rankingAdapter.onItemClickListener = TypedDelegate(this, 5)

        binding.itemList.addItemDecoration(
            DividerBuilder(requireContext())
                .color(ContextCompat.getColor(requireContext(), R.color.colorDarkGray))
                .sizeResId(R.dimen.dimen_one)
                .build()
        )

        binding.itemList.setAdapter(rankingAdapter)


        // Bound to the view lifecycle, so a destroyed view no longer receives list updates.
        viewModel.rankList.observe(
            getViewLifecycleOwner(), ObserverAdapter(
                3, RankingStateObserver(this, 1)
            )
        )


        viewModel.latestRank.observe(
            getViewLifecycleOwner(), ObserverAdapter(
                3, RankingStateObserver(this, 2)
            )
        )


        return binding.root
    }

    override fun onDestroyView() {
        // The view model outlives the view, so without this step the auth handler would keep
        // touching the old binding.
        authDisposable?.let { viewModel.compositeDisposable.remove(it) }
        authDisposable = null
        super.onDestroyView()
    }

    override fun onReady() {
        if (enabled) return
        // A missing adapter counts as zero items, so an empty list is not scrolled.
        if ((binding.itemList.adapter?.getItemCount() ?: 0) > 0) {
            binding.itemList.scrollToPosition(0)
        }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // Errors, including list-load failures forwarded by RankingDataObserver, also end the
        // pull-to-refresh indicator.
        viewModel.pageState.isRefresh.set(false)
    }


    fun openProfileOrLogin() {
        val context = requireContext()
        // A profile opens only when both the flag is true and a user exists; signed in but with a
        // null user still opens the login screen.
        val isAuthenticated = viewModel.isLogin.get() as Boolean?
        val userModel = viewModel.user.value as UserModel?

        if (isAuthenticated == true && userModel != null) {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("KEY_USER", userModel)
            context.startActivity(intent)
        } else {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
