/*
 * Shows a paged admin feed. onCreate makes this activity the navigator, requests page 0 and gives
 * the adapter the same pageState the view model uses. New items arrive through the activities
 * LiveData and are submitted to the adapter. The adapter's loadMoreListener is an AdminCallback
 * built from this activity. On an error, the refresh flag is cleared after the base handling.
 */
package com.jalbevan.giaibai.view.user.admin

import admin.AdminNavigator
import app.admin.AdminPresenter
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import callback.AdminCallback
import com.jalbevan.giaibai.R
import compat.ColorResolver
import app.databinding.RecyclerListBinding
import app.dispatch2.DelegateHolder
import app.divider.DividerBuilder
import app.ui.list.FeedAdapter

class ActivityAdminActivity : BaseActivity(), AdminNavigator {
    lateinit var adapter: FeedAdapter
    lateinit var binding: RecyclerListBinding
    lateinit var viewModel: AdminPresenter
    val clickListener = DelegateHolder(this, 3)

    /**
     * Clears isRefresh so a failed load does not leave the refresh flag set.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        viewModel.pageState.isRefresh.set(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin)
        viewModel = ViewModelProvider(this).get(AdminPresenter::class.java)
        viewModel.navigator = this
        // Requested before the adapter and observer exist. The result is not lost, because the
        // activities LiveData replays its latest value once observed below.
        viewModel.loadPage(0)

        adapter = FeedAdapter(binding.rvAdmin, viewModel.pageState, clickListener)
        binding.let {
            val dividerItemDecoration = DividerBuilder(this)
                .color(ColorResolver.getColor(this, R.color.background))
                .sizeRes(R.dimen.space_15)
                .build()
            it.rvAdmin.addItemDecoration(dividerItemDecoration)
            it.rvAdmin.adapter = adapter
        }

        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()

        viewModel.activities.observe(this) {
            adapter.submitItems(it)
        }

        // Assigned after the first page was requested, so that first page does not depend on this
        // listener.
        adapter.loadMoreListener = AdminCallback(this, 6)

        binding.setViewModel(viewModel)
    }
}
