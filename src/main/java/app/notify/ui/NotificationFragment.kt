/*
 * Builds the notification history screen. It inflates the layout, gets the view model, starts
 * loading page 0 behind a shimmer placeholder, and wires up the list adapter, divider and
 * observers. The view model keeps a reference back to this fragment in its view field, and
 * onRefreshed is called through that reference to scroll the list back to the top.
 */
package app.notify.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.adapter.HistoryNotificationAdapter
import app.adapter2.MultiHandler
import app.base.BaseFragment
import compat.ColorResolver
import app.databinding.RefreshShimmerBinding
import app.divider.DividerBuilder
import app.holder.TypedHandler
import app.posts.LiveDataObserver
import app.ui.base.LoadState
import com.jalbevan.giaibai.R

class NotificationFragment : BaseFragment() {
    lateinit var adapter: HistoryNotificationAdapter
    lateinit var binding: RefreshShimmerBinding
    lateinit var viewModel: AnswerListViewModel
    @JvmField
    val listener = TypedHandler(this, 7)

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // Inflated with a null parent and attachToRoot false, so the returned root is attached by
        // the fragment machinery rather than here.
        binding = DataBindingUtil.inflate<RefreshShimmerBinding>(
            LayoutInflater.from(context),
            R.layout.refresh_shimmer, null, false)
        viewModel = ViewModelProvider(this).get(AnswerListViewModel::class.java)
        // The back-reference is set before reset and loadPage, so any callback from the first load
        // can already reach this fragment.
        viewModel.view = this
        viewModel.reset()
        viewModel.loadPage(0)
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        // The adapter shares the view model's pageState, the same object whose isRefresh flag the
        // result handling sets.
        adapter = HistoryNotificationAdapter(
            binding.rvNotification,
            viewModel.pageState,
            listener, 1
        ).apply {
            headerType = LoadState.MUTIL
        }
        binding.rvNotification.adapter = adapter
        val dividerBuilder = DividerBuilder(requireContext())
        dividerBuilder.setColor(ColorResolver.getColor(requireContext(),
            R.color.p_edit_text_hint_color_dark))
        dividerBuilder.setDrawable(R.xml.recyclerview_divider_drawable)
        val itemDecoration = dividerBuilder.build()

        binding.rvNotification.addItemDecoration(itemDecoration)


        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed even
        // though the fragment may live on.
        viewModel.notificationData.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
        adapter.loadMoreListener = MultiHandler(this, 6)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /** A refresh was asked for: the list goes back to its top. */
    fun onRefreshed() {
        binding.rvNotification.scrollToPosition(0)
    }
}
