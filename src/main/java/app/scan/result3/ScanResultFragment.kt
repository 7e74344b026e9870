/*
 * Shows a found question and its answers in a recycler. onCreateView reads the DATA, KEY_FROM_TYPE
 * and SEARCH_DATA arguments into ContentViewModel, then posts the book. When the book is observed
 * it triggers getOutBook, whose outcome ScanResultObserver posts to results. ScanResultCallback
 * kind 1 then fills the adapter. onData can restart the shimmer and post a follow-up task once
 * each time pendingRefresh is set.
 */
package app.scan.result3

import app.scan.result.ScanMode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.OutBookInAppModel

import app.base.BaseFragment

import app.databinding.CameraOverlayBinding3

import app.callbacks.DispatchRunnable

import app.list.CallbackObserver

import app.ui.content.ContentAdapter

import app.work2.TaskDispatcher

class ScanResultFragment: BaseFragment() {
    lateinit var binding: CameraOverlayBinding3
    lateinit var viewModel: ContentViewModel
    lateinit var adapter: ContentAdapter

    val itemListener = TaskDispatcher(this, 12)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.camera_overlay3, null,
            false
        )
        viewModel = ViewModelProvider(this).get(ContentViewModel::class.java)

        arguments?.let {
            var data: OutBookInAppModel ?= null
            if (it.containsKey("DATA")) {
                data = (it.getSerializable("DATA") as OutBookInAppModel?)
            }
            // If the key is absent, the mode defaults to SCAN. This must be set before the adapter
            // is built below, because the adapter takes fromType.
            viewModel.fromType = if (it.containsKey("KEY_FROM_TYPE")) {
                it.getSerializable("KEY_FROM_TYPE") as ScanMode
            } else {
                ScanMode.SCAN
            }
            // Both a missing key and a stored null yield an empty string.
            viewModel.searchData =
                if (it.containsKey("SEARCH_DATA")) it.getString("SEARCH_DATA") ?: "" else ""
            // postValue delivers later on the main thread, so the bookData observer registered
            // below still receives this value. If the arguments are null, nothing is posted and no
            // request starts.
            viewModel.bookData.postValue(data)
        }

        ViewCompat.setNestedScrollingEnabled(binding.recycler, false)
        // Without arguments, the adapter receives whatever fromType the view model already holds.
        adapter = ContentAdapter(itemListener, viewModel.fromType)
        binding.recycler.adapter = adapter
        binding.recycler.setNestedScrollingEnabled(false)

        viewModel.results.observe(viewLifecycleOwner, CallbackObserver(ScanResultCallback(this, 1), 5))
        // The question found is fetched with its answers once it is posted.
        viewModel.bookData.observe(viewLifecycleOwner) { book ->
            if (book != null) viewModel.disposables.add(viewModel.api.value.getOutBook(book.id)
                .subscribe({ ScanResultObserver(viewModel, 0)(it) }, { ScanResultObserver(viewModel, 1)(it) }))
        }
        // Observers on viewLifecycleOwner fire only after the view has started, so the view is set
        // before any error reaches ScanResultObserver kind 1.
        viewModel.view = this
        // With a lifecycle owner set, LiveData used in the layout's bindings updates the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.mViewModel = viewModel
        binding.executePendingBindings()
        return binding.root
    }

    override fun onData(data: Any) {
        // The flag is cleared here so that repeated onData calls act only once each time it is
        // set.
        if (pendingRefresh) {
            binding.shimmer.startShimmer()
            binding.root.post(DispatchRunnable(this, 20))
            pendingRefresh = false
        }
    }

    var pendingRefresh = false
    val adapterScanResult: ContentAdapter
        get() = adapter
    /**
     * The lateinit property already produces a JVM getBinding(). Renaming this function avoids a
     * clash between the two signatures.
     */
    @JvmName("bindingOf")
    fun getBinding(): CameraOverlayBinding3 = binding
}
