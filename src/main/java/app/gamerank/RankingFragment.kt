package app.gamerank

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.P_2

import app.R
import app.adapter2.MultiHandler
import app.base.BaseFragment
import app.callbacks2.ObserverAdapter
import app.databinding.RefreshListBinding
import app.diamond.GameType
import app.ranking.RankPeriod
import app.rx.functions.PurchaseCallback
import app.support.FeatureFlags
import app.ui.adapter.RankListAdapter
import app.view.TypedDelegate

import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity

class RankingFragment : BaseFragment() {

    lateinit var binding: RefreshListBinding

    lateinit var viewModel: RankingViewModel



    lateinit var tab: RankPeriod

    lateinit var rankingAdapter: RankListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is inflated with no parent and not attached; the fragment attaches the returned
        // root.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context), R.layout.refresh_list, null, false
        )

        viewModel = P_2.h(this).v(RankingViewModel::class.java)

        viewModel.view = this

        // tab must be assigned before the view is created, or reading it throws.
        viewModel.tabRank = tab

        // Any other period leaves the title at its initial empty value.
        when (tab) {
            RankPeriod.TODAY -> {
                viewModel.tabTitle.g(FeatureFlags.a().f("text_game_rank_flappy_today"))
            }
            RankPeriod.YESTERDAY -> {
                viewModel.tabTitle.g(FeatureFlags.a().f("text_game_rank_flappy_yesterday"))
            }
            RankPeriod.ALL_TIME -> {
                viewModel.tabTitle.g(FeatureFlags.a().f("text_game_rank_flappy_all"))
            }
            else -> {

            }
        }

        binding.setViewModel(viewModel)


        // With no arguments, gameType keeps its current value; with arguments that lack "type", it
        // goes back to FLAPPY.
        arguments?.let {
            viewModel.gameType =
                if(it.containsKey("type")) it.getSerializable("type") as GameType else GameType.FLAPPY
        }

        // The shimmer stays visible until the first ranking list arrives and RankingStateObserver
        // kind 1 hides it.
        binding.shimmerLayout.setVisibility(View.VISIBLE)

        binding.shimmerLayout.b()

        val authEvents = BaseApplication.authStatus.h(Ma.b_2.a())
        val authObserver = Ta.d_2(PurchaseCallback(RankingStateObserver(this@RankingFragment, 0), 19), Ra.a_2.e, Ra.a_2.c)
        authEvents.f(authObserver)
        // The auth subscription is kept in the view model's disposable set, not with the view.
        viewModel.compositeDisposable.a(authObserver)

        rankingAdapter = RankListAdapter(binding.rvRanking,
            viewModel.pageState,
            tab,
            MultiHandler(this, 3))

        rankingAdapter.onItemClickListener = TypedDelegate(this, 5)

        binding.rvRanking.g(
            u.j0_2(requireContext())
                .e(i0.i_2.c(requireContext(), R.color.colorDarkGray))
                .t(R.dimen.dimen_one)
                .d()
        )

        binding.rvRanking.setAdapter(rankingAdapter)


        // The view lifecycle owner is used so updates stop when the view is destroyed and reach a
        // recreated view.
        viewModel.rankList.e(
            getViewLifecycleOwner(), ObserverAdapter(
                3, RankingStateObserver(this, 1)
            )
        )


        viewModel.latestRank.e(
            getViewLifecycleOwner(), ObserverAdapter(
                3, RankingStateObserver(this, 2)
            )
        )


        return binding.root
    }

    override fun onReady() {
        // When enabled is true nothing happens; a null adapter counts as empty, and no scroll is
        // made.
        if (enabled) return
        if ((binding.rvRanking.adapter?.getItemCount() ?: 0) > 0) {
            binding.rvRanking.e0(0)
        }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // False is passed to the refresh state so a failed load does not leave the list marked as
        // refreshing.
        viewModel.pageState.isRefresh().g(false)
    }


    fun openProfileOrLogin() {
        val context = requireContext()
        // A null login flag or a null user counts as logged out.
        val isAuthenticated = viewModel.isLogin.d as Boolean?
        val userModel = viewModel.user.d() as UserModel?

        if (isAuthenticated == true && userModel != null) {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("KEY_USER", userModel)
            context.startActivity(intent)
        } else {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
