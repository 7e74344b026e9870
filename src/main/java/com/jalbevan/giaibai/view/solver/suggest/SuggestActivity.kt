/*
 * Loads up to 100 suggestions for the session's user and shows a shimmer placeholder while they
 * arrive. The list request runs on SingletonRegistry.secondary and is split into single
 * suggestions. Each suggestion is expanded through Presenter.loadDetail, each resulting detail
 * goes to addSuggestion, and any error goes to handleError. The adapter is refreshed only from the
 * suggestions LiveData observed at the end of onCreate.
 */
package com.jalbevan.giaibai.view.solver.suggest

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import singletons.SingletonRegistry
import app.base.BaseActivity
import app.solver.MultiListener
import com.jalbevan.giaibai.R
import compat.ColorResolver
import app.adapter3.ContentListAdapter
import app.databinding.ShimmerRecyclerBinding
import app.divider.DividerBuilder
import listener.SuggestItemListener
import app.rx.Schedulers
import app.engine.Presenter

class SuggestActivity : BaseActivity() {
    lateinit var suggestAdapter: ContentListAdapter
    lateinit var viewModel: Presenter
    lateinit var binding: ShimmerRecyclerBinding
    val itemListener = MultiListener(this, 7)

    companion object {
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggest)
        viewModel = ViewModelProvider(this).get(Presenter::class.java)
        // Set before the request below is subscribed, so the presenter already has its view when
        // details or errors come back.
        viewModel.view = this
        suggestAdapter = ContentListAdapter(itemListener as SuggestItemListener)
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        viewModel.let {
            // observeOn comes before flatMapIterable, so the list is split and each loadDetail is
            // subscribed on the main thread. With maxConcurrency Int.MAX_VALUE all detail loads
            // run at once, so details arrive in completion order: with 3 suggestions, the third
            // detail may be added first.
            it.compositeDisposable.add(
                it.dataManager().solverApi().getSuggestions(it.session().userId(), 100)
                    .toObservable()
                    .subscribeOn(SingletonRegistry.secondary)
                    .observeOn(Schedulers.mainThread())
                    .flatMapIterable { list -> list }
                    .flatMap({ suggestion -> it.loadDetail(suggestion) }, Int.MAX_VALUE)
                    .subscribe({ detail ->
                        it.addSuggestion(detail)
                    }, { error ->
                        it.handleError(error)
                    })
            )
        }

        binding.let {
            it.recyclerView.adapter = suggestAdapter
            val dividerItemDecoration = DividerBuilder(this)
                .color(ColorResolver.getColor(this, R.color.tranparent))
                .sizeRes(R.dimen.space_10)
                .build()
            it.recyclerView.addItemDecoration(dividerItemDecoration)
        }
        // Fires again each time suggestions changes, so the adapter is given the whole current
        // list every time.
        viewModel.suggestions.observe(this) {
            suggestAdapter.updateData(it)
        }
    }
}
