package app.pick

import O4.j_2
import O4.k_2
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.P_2
import app.data.repository.DismissListener
import app.data.repository.ItemClickListener
import app.databinding.MainTabsBinding
import app.databinding.ShareTabBinding
import app.bridge.ErrorHandlerWrapper
import app.bridge.LambdaAdapter
import app.ranking.PageChangeListener
import app.repository.CallbackDispatcher
import app.repository.SolverRepository
import app.support.ExceptionFactory
import app.support.toPageNumber
import app.tabs.TabPagerAdapter
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.solver.pick.type.PickContentType
import dialogs.BottomSheetShowListener

/**
 * Tabbed dialog whose KEY_PICK_TYPE argument decides which data loads and how pages are built.
 */
class PickDialogFragment : k_2(), PickContentCallback {
    /**
     * Also driven by DelayedAction mode 2 to replay page selection.
     */
    val pageChangeListener = PageChangeListener(this, 5)
    var presenter: ItemClickListener? = null
    lateinit var pagePagerAdapter: TabPagerAdapter
    var dismissListener: DismissListener? = null
    lateinit var binding: MainTabsBinding
    lateinit var viewModel: PickViewModel
    /**
     * Passed to dismissListener when the dialog closes.
     */
    var dismissed = false

    override fun showSecondPage() {
        // Posted, so the page switch runs on the main thread after the current work finishes.
        binding.g.post(DelayedAction(this, 0))
    }

    override fun showFirstPage() {
        binding.g.post(DelayedAction(this, 1))
    }

    override fun m(): Int = R.style.ScanResultDialogTheme

    override fun n(savedInstanceState: Bundle?): Dialog {
        return j_2(requireContext(), m())
    }

    override fun p(dialog: Dialog, style: Int) {
        dialog.setOnShowListener(BottomSheetShowListener(5))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.main_tabs, container, false)
        viewModel = P_2.h(this).v(PickViewModel::class.java)
        viewModel.host = this

        activity?.apply {
            arguments?.let {
                if (it.containsKey("KEY_PICK_TYPE")) {
                    // Without this argument pickType stays unset, and the first read below throws.
                    viewModel.pickType = it["KEY_PICK_TYPE"] as PickContentType
                }
            }
            // Bind the view model and request a rebind
            val bindingImpl = binding as ShareTabBinding
            bindingImpl.mViewModel = viewModel
            // The lock keeps the dirty flag update from racing a rebind.
            synchronized(bindingImpl) {
                bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 0x20L
            }
            bindingImpl.f(47)
            bindingImpl.r()
            binding.tabLayout.setupWithViewPager(binding.pager)


            when (viewModel.pickType) {
                PickContentType.SCAN -> {
                    // For scans the adapter is only created once the scan result arrives, so
                    // pagePagerAdapter stays unset until then.
                    viewModel.scanResult.d(PageObserver(this@PickDialogFragment, 0))
                }

                PickContentType.SUGGEST, PickContentType.SELECTED, PickContentType.SHARE -> {
                    pagePagerAdapter = TabPagerAdapter(presenter, childFragmentManager, viewModel.pickType)
                    binding.pager.adapter = pagePagerAdapter
                    // Each later change to selectedItems pushes the items to the pages after 500
                    // ms.
                    viewModel.selectedItems.d(PageObserver(this@PickDialogFragment, 1))
                    pagePagerAdapter.h()
                }

                else -> {

                }

            }
            binding.iconView.setOnClickListener(ClickHandler(this@PickDialogFragment, 0))
            binding.pager.b(pageChangeListener)
            binding.toolbar.closeButton.setOnClickListener(ClickHandler(this@PickDialogFragment, 1))
            var titleScan: String = viewModel.pickType.titleName
            viewModel.titleName = viewModel.pickType.titleName
            if (viewModel.pickType == PickContentType.SCAN) {
                // PickResultHandler overwrites this title with the scan name once the scan loads.
                titleScan = "Trang ${viewModel.pickType.scan?.page.toString().toPageNumber()} ${viewModel.pickType.titleName}"
            }
            viewModel.titleText.g(titleScan)
            val disposables = viewModel.compositeDisposable
            when (viewModel.pickType) {

                PickContentType.SCAN -> {
                    val singleScan =
                        viewModel.database().scanDao().getByDocumentId(viewModel.pickType.scan?.documentId ?: 0)
                            .f(hb.f_2.b)
                    val mainScheduler = Ma.b_2.a()
                    val scanHandler = PickResultHandler(viewModel, 1)
                    val scanConsumer = CallbackDispatcher(scanHandler, 18)
                    val errorConsumer = ErrorHandlerWrapper(21)
                    val observer = Ta.c_2(1, scanConsumer, errorConsumer)
                    // Deliver the result on the main thread scheduler
                    try {
                        singleScan.d(Wa.p_2(observer, mainScheduler, 1))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ExceptionFactory.wrap(e, "subscribeActual failed", e)
                    }
                    // Kept in the view model's disposables, so it can be disposed together with
                    // the other subscriptions.
                    disposables.a(observer)
                }

                PickContentType.SUGGEST -> {
                    val suggest = viewModel.pickType.suggest
                    // Without a suggest, nothing is requested.
                    if (suggest != null) {
                        val singleSuggest = (viewModel.suggestRepoLazy.value as SolverRepository)
                            .listContentBySection(suggest.id)
                        val suggestHandler = PickResultHandler(viewModel, 0)
                        val suggestConsumer = LambdaAdapter(suggestHandler, 10)
                        val errorConsumer = ErrorHandlerWrapper(22)
                        val observer = Ta.c_2(1, suggestConsumer, errorConsumer)
                        singleSuggest.d(observer)
                        disposables.a(observer)
                    }
                }

                PickContentType.SELECTED, PickContentType.SHARE -> {
                    // Runs after the observer was registered, so it triggers the delayed page
                    // refresh.
                    viewModel.selectedItems.g(viewModel.pickType.selected?.quests)
                }

                else -> {

                }

            }
            if (viewModel.pickType == PickContentType.SELECTED || viewModel.pickType == PickContentType.SHARE) {
                // Opens the tab stored with the selection. If there is none, the first page opens.
                binding.pager.setCurrentItem(viewModel.pickType.selected?.tab?.value.let { if (it == null) {
                    0
                } else {
                    it
                } }    )
            }
            binding.i()
        }

        return binding.g
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener learns whether dismissed was set before the dialog closes.
        dismissListener?.onPickDialogDismissed(dismissed)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        val parent = requireView().parent
        // Without a ViewGroup parent, both the resize and super.onStart() are skipped.
        val parentView: ViewGroup? = parent as? ViewGroup ?: return
        parentView?.let {
            // -1 is MATCH_PARENT, so the sheet fills its parent's height.
            it.layoutParams.height = -1
        }
        super.onStart()
    }
}
