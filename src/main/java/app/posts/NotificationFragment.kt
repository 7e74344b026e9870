/*
 * Shows the notification list: onCreateView inflates the layout and starts loading page 0 with the
 * shimmer showing. It connects the view model's liveData to LiveDataObserver type 0, which submits
 * each list to the adapter and hides the shimmer.
 */
package app.posts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding.RefreshListBinding2 as NotificationBinding
import app.databinding.NotificationBindingImpl
import com.jalbevan.giaibai.R
import app.dispatch2.DispatchHandler
import app.holder.TypedHandler
import notifications.NotificationAdapter

class NotificationFragment : BaseFragment() {
    lateinit var viewModel: PostListViewModel
    lateinit var binding: NotificationBinding
    lateinit var adapter: NotificationAdapter
    val itemListener = DispatchHandler(this, 5)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the container argument is not used.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_notification_system, null, false)
        viewModel = ViewModelProvider(this@NotificationFragment).get(PostListViewModel::class.java)
        // The view model gets this fragment before loadPosts(0) starts the first page.
        viewModel.fragment = this
        viewModel.loadPosts(0)
        binding.loadingView.setVisibility(View.VISIBLE)
        binding.loadingView.startShimmer()
        adapter = NotificationAdapter(binding.rvNotification, viewModel.pageState, itemListener)
        binding.rvNotification.setAdapter(adapter)
        // Observing with viewLifecycleOwner ties updates to the view's lifecycle, so they stop
        // once the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        adapter.loadMoreListener = TypedHandler(this, 6)

        // Binds the view model and schedules a rebind
        val bindingImpl = binding as NotificationBindingImpl
        bindingImpl.mViewModel = viewModel
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 4L
        }
        bindingImpl.notifyPropertyChanged(47)
        bindingImpl.requestRebind()
        return binding.root
    }
}
