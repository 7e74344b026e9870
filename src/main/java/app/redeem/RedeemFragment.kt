/*
 * Shows the redeemable tickets as a bottom-sheet styled fragment. onCreateView wires everything in
 * order: it gets the view model and registers itself as its view, starts the ticket request, and
 * observes redeemableTickets and redeemResult through RedeemCallback kinds 0 and 1. It then builds
 * the adapter with the user's current diamond score and shows the shimmer. The shimmer stays
 * visible until the list arrives or the request fails.
 */
package app.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.UserModel

import app.base.LoadingFragment

import app.databinding.ImageGridBinding

import decoration.DividerDecoration

import app.adapter4.MultiPurposeHolder

import app.callbacks2.ObserverAdapter

import rewards.RewardAdapter

class RedeemFragment : LoadingFragment() {

    lateinit var binding: ImageGridBinding
    lateinit var viewModel: HomeViewModel
    lateinit var adapter: RewardAdapter

    val listener = MultiPurposeHolder(this, 9)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java) as HomeViewModel
        // This is set before subscribing so that the error path through RedeemErrorObserver kind 1
        // can reach onError.
        viewModel.view = this

        val request = viewModel.apiService.getRedeemableTickets()
        // RedeemErrorObserver kind 0 posts the loaded list to redeemableTickets.
        // On failure the shimmer is stopped and hidden on the main thread, and kind 1 reports the error.
        val ticketsObserver = request.subscribe(RedeemErrorObserver(viewModel, 0)::invoke, { error ->
            binding.imageShimmer.post {
                binding.imageShimmer.stopShimmer()
                binding.imageShimmer.visibility = View.GONE
            }
            RedeemErrorObserver(viewModel, 1)(error)
        })
        // The subscription is kept in the view model's disposables so it can be disposed along
        // with them.
        viewModel.disposables.add(ticketsObserver)

        binding.setImageViewModel(viewModel)
        // LiveData delivers values only once the fragment is started, which happens after this
        // method returns. By then the adapter assigned below is set, and RedeemCallback reads it.
        viewModel.redeemableTickets.observe(this, ObserverAdapter(6, RedeemCallback(this, 0)))
        viewModel.redeemResult.observe(this, ObserverAdapter(6, RedeemCallback(this, 1)))

        adapter = RewardAdapter(listener, 2)
        // The score is seeded only when a user is already loaded; otherwise the adapter keeps its
        // own default.
        if (viewModel.userLiveData.value != null) {
            val diamond = (viewModel.userLiveData.value as UserModel?)?.diamond ?: 0
            if (adapter.userScore != diamond) {
                adapter.userScore = diamond
                adapter.notifyDataSetChanged()
            }
        }
        val divider = ContextCompat.getDrawable(requireActivity(), R.drawable.square_divider)
        binding.imageList.addItemDecoration(DividerDecoration(divider, divider, 3))
        binding.imageList.adapter = adapter
        binding.imageShimmer.visibility = View.VISIBLE
        binding.imageShimmer.startShimmer()
        return binding.root
    }

    /** After a redemption: the loading shown for the request is hidden. */
    fun refresh() = hideLoading()
}
