/*
 * Shows a paged list of history entries, with a shimmer placeholder until loading reports done.
 * onCreate makes this activity the view model's navigator and asks for page 0 before the adapter
 * exists. The adapter shares viewModel.pageState with the view model and receives its rows through
 * the histories LiveData. An error reported through the navigator clears pageState's refresh flag
 * after the base handling.
 */
package com.jalbevan.giaibai.view.user.activity

import activityhistory.ActivityHistoryNavigator
import app.history.ActivityHistoryViewModel
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import clicks.ClickHandler
import com.jalbevan.giaibai.R
import compat.ColorResolver
import app.databinding.ShimmerListBinding2
import app.divider.DividerBuilder
import app.holder.TypedHandler
import app.ui.base.LoadState
import app.adapter.HistoryNotificationAdapter
import app.ui.DialogHelper

class ActivityHistoryActivity : BaseActivity(), ActivityHistoryNavigator {
    lateinit var activityHistoryAdapter: HistoryNotificationAdapter
    lateinit var binding: ShimmerListBinding2
    lateinit var viewModel: ActivityHistoryViewModel
    val clickListener = ClickHandler(this, 4)

    /**
     * Clears isRefresh after a failed load so the refresh flag does not stay set.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        viewModel.pageState.isRefresh.set(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shimmer_list)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history)
        viewModel = ViewModelProvider(this).get(ActivityHistoryViewModel::class.java)
        viewModel.navigator = this
        // The first page is requested before the observers exist, but it still reaches the adapter
        // because LiveData replays its latest value when they attach below.
        viewModel.loadPage(0)

        activityHistoryAdapter = HistoryNotificationAdapter(binding.rvProfileHistory, viewModel.pageState, clickListener, 0)

        binding.let {
            val dividerItemDecoration = DividerBuilder(this)
                .color(ColorResolver.getColor(this, R.color.background))
                .sizeRes(R.dimen.space_10)
                .build()
            it.rvProfileHistory.addItemDecoration(dividerItemDecoration)
            it.rvProfileHistory.adapter = activityHistoryAdapter
        }

        viewModel.histories.observe(this) {
            // Null values are skipped. The cast to List<ListItem> is unchecked, so a wrong element
            // type fails only when the adapter reads that element.
            it?.let {
                activityHistoryAdapter.submitItems(it as List<app.base.ListItem>)
            }
        }

        // A looked-up voucher (DispatchLambda kind 1) opens its entry's detail.
        viewModel.historyItem.observe(this) { DialogHelper.showActivityDetail(this, it) }

        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        viewModel.loaded.observe(this){
            // Only a true value stops the shimmer; false leaves it running. stopShimmer halts the
            // animation but leaves the layout visible.
            it.takeIf { it }?.let {
                binding.shimmerLayout.stopShimmer()
            }
        }
        activityHistoryAdapter.apply {
            headerType = LoadState.MUTIL
            callback = TypedHandler(this@ActivityHistoryActivity, 3)
        }
        binding.setViewModel(viewModel)
    }
}
