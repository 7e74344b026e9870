/*
 * Shows a bottom sheet whose tabbed pager lists contents for the pick type taken from the
 * arguments. onCreateView binds the layout to a PickViewModel and then does one of three things:
 * loads a document's scans in the background, loads a section's suggestions, or copies items
 * already selected. Results land in observable fields, where PageObserver callbacks rebuild or
 * refresh the pager through posted DelayedAction runnables.
 */
package app.pick

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.data.repository.DismissListener
import app.data.repository.ItemClickListener
import app.databinding.MainTabsBinding
import app.databinding.ShareTabBinding
import app.bridge.ErrorHandlerWrapper
import app.bridge.LambdaAdapter
import app.ranking.PageChangeListener
import app.profile.CallbackDispatcher
import app.repository.SolverRepository
import app.support.toPageNumber
import app.tabs.TabPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalbevan.giaibai.R
import app.model.content.PickTab
import dialogs.BottomSheetShowListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PickDialogFragment : BottomSheetDialogFragment(), PickContentCallback {
    /**
     * Also used by DelayedAction mode 2, which replays its onPageSelected for the current page
     * after a scan adapter is built.
     */
    val pageChangeListener = PageChangeListener(this, 5)
    /**
     * Passed to each TabPagerAdapter when it is built, so it must be set before onCreateView, or
     * before the scan result arrives for scan tabs.
     */
    var presenter: ItemClickListener? = null
    /**
     * Built in onCreateView for suggest, selected and share tabs, but for scan tabs only once the
     * scan result arrives; reading it earlier throws.
     */
    lateinit var pagePagerAdapter: TabPagerAdapter
    var dismissListener: DismissListener? = null
    lateinit var binding: MainTabsBinding
    lateinit var viewModel: PickViewModel
    var dismissed = false

    /**
     * Posted instead of run directly, so the animated move happens on the main thread after the
     * current work finishes.
     */
    override fun showSecondPage() {
        binding.root.post(DelayedAction(this, 0))
    }

    override fun showFirstPage() {
        binding.root.post(DelayedAction(this, 1))
    }

    override fun getTheme(): Int = R.style.ScanResultDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setOnShowListener(BottomSheetShowListener(5))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.main_tabs, container, false)
        viewModel = ViewModelProvider(this).get(PickViewModel::class.java)
        viewModel.host = this

        // Everything below runs only while the fragment has an activity; otherwise the inflated
        // root is returned without any setup.
        activity?.apply {
            arguments?.let {
                // The pick type must be in the arguments: pickType is lateinit, so reading it
                // below without this key throws.
                if (it.containsKey("KEY_PICK_TYPE")) {
                    viewModel.pickType = it["KEY_PICK_TYPE"] as PickTab
                }
            }
            // Bind the view model and request a rebind
            val bindingImpl = binding as ShareTabBinding
            bindingImpl.viewModel = viewModel
            synchronized(bindingImpl) {
                bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 0x20L
            }
            bindingImpl.notifyPropertyChanged(47)
            bindingImpl.requestRebind()
            binding.tabLayout.setupWithViewPager(binding.pager)


            // Scan tabs wait for scanResult, which PickResultHandler mode 1 sets. The other tabs
            // get their adapter at once and are refreshed when selectedItems changes.
            when (viewModel.pickType) {
                PickTab.SCAN -> {
                    viewModel.scanResult.addOnPropertyChangedCallback(PageObserver(this@PickDialogFragment, 0))
                }

                PickTab.SUGGEST, PickTab.SELECTED, PickTab.SHARE -> {
                    pagePagerAdapter = TabPagerAdapter(presenter, childFragmentManager, viewModel.pickType)
                    binding.pager.adapter = pagePagerAdapter
                    viewModel.selectedItems.addOnPropertyChangedCallback(PageObserver(this@PickDialogFragment, 1))
                    pagePagerAdapter.notifyDataSetChanged()
                }

                else -> {

                }

            }
            binding.iconView.setOnClickListener(ClickHandler(this@PickDialogFragment, 0))
            binding.pager.addOnPageChangeListener(pageChangeListener)
            binding.toolbar.closeButton.setOnClickListener(ClickHandler(this@PickDialogFragment, 1))
            var titleScan: String = viewModel.pickType.titleName
            viewModel.titleName = viewModel.pickType.titleName
            // Scan titles start with Trang and the page number from toPageNumber;
            // PickResultHandler repeats this rule once the scan name is known.
            if (viewModel.pickType == PickTab.SCAN) {
                titleScan = "Trang ${viewModel.pickType.scan?.page.toString().toPageNumber()} ${viewModel.pickType.titleName}"
            }
            viewModel.titleText.set(titleScan)
            val disposables = viewModel.disposables
            when (viewModel.pickType) {

                PickTab.SCAN -> {
                    val singleScan =
                        viewModel.database().scanDao().findDocumentScans(viewModel.pickType.scan?.documentId ?: 0)
                            .subscribeOn(Schedulers.io())
                    val mainScheduler = AndroidSchedulers.mainThread()
                    val scanHandler = PickResultHandler(viewModel, 1)
                    val scanConsumer = CallbackDispatcher(scanHandler, 18)
                    val errorConsumer = ErrorHandlerWrapper(21)
                    // Deliver the result on the main thread scheduler
                    val observer = singleScan.observeOn(mainScheduler).subscribe(scanConsumer, errorConsumer)
                    disposables.add(observer)
                }

                PickTab.SUGGEST -> {
                    val suggest = viewModel.pickType.suggest
                    if (suggest != null) {
                        val singleSuggest = (viewModel.suggestRepoLazy.value as SolverRepository)
                            .listContentBySection(suggest.id)
                        val suggestHandler = PickResultHandler(viewModel, 0)
                        val suggestConsumer = LambdaAdapter(suggestHandler, 10)
                        val errorConsumer = ErrorHandlerWrapper(22)
                        // No scheduler is set here, so threading follows the repository's Single.
                        // The handler's write to selectedItems fires the PageObserver registered
                        // above.
                        val observer = singleSuggest.subscribe(suggestConsumer, errorConsumer)
                        disposables.add(observer)
                    }
                }

                PickTab.SELECTED, PickTab.SHARE -> {
                    // Setting selectedItems fires the PageObserver added above, which posts the
                    // refresh of every page fragment.
                    viewModel.selectedItems.set(viewModel.pickType.selected?.quests)
                }

                else -> {

                }

            }
            if (viewModel.pickType == PickTab.SELECTED || viewModel.pickType == PickTab.SHARE) {
                // Opens on the tab stored with the selection, or on the first tab when none is
                // stored.
                binding.pager.setCurrentItem(viewModel.pickType.selected?.tab?.value.let { if (it == null) {
                    0
                } else {
                    it
                } }    )
            }
            // Applies the pending bindings now rather than on the next frame, so the title and
            // pages show the values set above.
            binding.executePendingBindings()
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports the dismissed flag before the base class finishes dismissing.
        dismissListener?.onPickDialogDismissed(dismissed)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        val parent = requireView().parent
        val parentView: ViewGroup? = parent as? ViewGroup ?: return
        parentView?.let {
            // -1 is MATCH_PARENT, so the sheet's container fills its parent's height.
            it.layoutParams.height = -1
        }
        super.onStart()
    }

    /** Told of the contents picked in the pages (the pages' presenter). */
    var pickListener: ItemClickListener?
        get() = presenter
        set(value) { presenter = value }

    /** Told of the sheet's result by the screen that opened it. */
    var resultListener: Any? = null
}
