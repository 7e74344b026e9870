package app.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.P_2

import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.UserModel

import app.base.LoadingFragment

import app.databinding.ImageGridBinding

import decoration.DividerDecoration

import app.adapter4.MultiPurposeHolder

import app.callbacks2.ObserverAdapter

import preload.ListPreloader1

import rewards.RewardAdapter

class RedeemFragment : LoadingFragment() {

    lateinit var binding: ImageGridBinding
    lateinit var viewModel: HomeViewModel
    lateinit var adapter: RewardAdapter

    val listener = MultiPurposeHolder(this, 9)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has effect only before the dialog is created, hence onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.image_grid,
            container,
            false
        )
        viewModel = P_2.h(this).v(HomeViewModel::class.java) as HomeViewModel
        viewModel.view = this

        val request = viewModel.apiService.getRedeemableTickets()
        // RedeemErrorObserver kind 0 posts the loaded list to redeemableTickets.
        // ComponentDispatcher(0) ignores whatever it receives.
        val ticketsObserver = Ta.c_2(1, ListPreloader1(RedeemErrorObserver(viewModel, 0), 21), ComponentDispatcher(0))
        request.d(ticketsObserver)
        // Registered so the subscription is disposed along with the view model's others.
        viewModel.compositeDisposable.a(ticketsObserver)

        binding.viewModel = viewModel
        // Kind 0 fills the list and kind 1 applies a completed redemption. Both use the fragment
        // as lifecycle owner.
        viewModel.redeemableTickets.observe(this, ObserverAdapter(6, RedeemCallback(this, 0)))
        viewModel.redeemResult.observe(this, ObserverAdapter(6, RedeemCallback(this, 1)))

        adapter = RewardAdapter(listener, 2)
        // Seeds the balance from an already loaded user, before any ticket list arrives.
        if (viewModel.userData.d() != null) {
            val diamond = (viewModel.userData.d() as UserModel?)?.diamond ?: 0
            if (adapter.diamond != diamond) {
                adapter.diamond = diamond
                adapter.notifyDataSetChanged()
            }
        }
        val divider = i0.c_2.b(requireActivity(), R.drawable.square_divider)
        binding.recyclerView.g(DividerDecoration(divider, divider, 3))
        binding.recyclerView.adapter = adapter
        // Stays visible until RedeemCallback kind 0 hides it.
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.b()
        return binding.root
    }
}
