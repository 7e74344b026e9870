/*
 * Shows the solve history for the session's user in a list. onCreate builds the binding, view
 * model and adapter, then starts one request for the history on SingletonRegistry.secondary. The
 * result is written into the view model's historyList on the main thread. The request and the
 * adapter meet only through that LiveData: the observer registered at the end of onCreate pushes
 * each new list into the adapter. A failed request prints its stack trace, shows a long toast and
 * leaves the list unchanged.
 */
package com.jalbevan.giaibai.view.solver.history

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import singletons.SingletonRegistry
import app.base.BaseActivity
import app.solver.MultiListener
import com.jalbevan.giaibai.R
import compat.ColorResolver
import app.adapter3.ContentListAdapter
import app.databinding.ProgressListBinding
import app.divider.DividerBuilder
import history.HistoryViewModel
import listener.HistoryItemListener
import app.rx.Schedulers

class HistoryActivity: BaseActivity() {
    lateinit var historyAdapter: ContentListAdapter
    lateinit var viewModel: HistoryViewModel
    lateinit var binding: ProgressListBinding
    /**
     * Built when the activity is constructed. onCreate casts it to HistoryItemListener, and that
     * cast throws ClassCastException if MultiListener is not one.
     */
    val itemListener = MultiListener(this, 5)

    companion object{
        const val NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_solve_history)
        viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        historyAdapter = ContentListAdapter(itemListener as HistoryItemListener)

        viewModel.let {
            it.compositeDisposable.add(
                it.dataManager().solverApi().getHistory(it.session().userId())
                    .subscribeOn(SingletonRegistry.secondary)
                    .observeOn(Schedulers.mainThread())
                    .subscribe({ history ->
                        it.historyList.value = history
                    }, { error ->
                        error.printStackTrace()
                        // localizedMessage may be null, so the toast falls back to the throwable's
                        // toString.
                        Toast.makeText(applicationContext, error.localizedMessage ?: error.toString(), Toast.LENGTH_LONG).show()
                    })
            )
        }
        binding.let {
            it.recyclerView.adapter = historyAdapter
            val dividerItemDecoration = DividerBuilder(this)
                .color(ColorResolver.getColor(this, R.color.tranparent))
                .sizeRes(R.dimen.space_10)
                .build()
            it.recyclerView.addItemDecoration(dividerItemDecoration)
        }

        // The activity is the owner, so updates reach the adapter only while it is at least
        // started. A history that arrived before this line is still delivered, because LiveData
        // replays its latest value to a new observer.
        viewModel.historyList.observe(this) {
            historyAdapter.updateData(it)
        }
    }
}
