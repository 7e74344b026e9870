/*
 * Fragment that shows scan results in a tabbed view pager and counts each view creation toward
 * interstitial ads. onCreateView reads the scan mode from the arguments and hands the view model
 * to the binding. It then observes the view model's state and attaches the pager adapter, page
 * listener and tabs. onData posts incoming data as a task on the root view. The listener and
 * binding are public so that tasks running later can read the pager's current item through them.
 */
package app.scan.result2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ads.AdManager
import app.base.BaseFragment
import app.ranking.PageChangeListener
import app.databinding.BottomSheetPagerBinding
import app.databinding.FragmentScanResultOutbookBinding
import app.dispatch.DispatchRunnable
import app.list.CallbackDispatcher
import app.list.CallbackObserver
import app.scan.result.ScanMode
import app.support.AppConfigCache
import app.support.SessionHelper
import com.jalbevan.giaibai.base.BaseApplication

class ScanResultFragment : BaseFragment() {
    lateinit var viewModel: ScanResultViewModel

    lateinit var binding: BottomSheetPagerBinding

    lateinit var adapter: SearchResultPagerAdapter

    val pageListener: PageChangeListener = PageChangeListener(this, 2)

    override fun onData(data: Any) {
        // Needs binding to be inflated already, because the task is posted through binding.root.
        binding.root.post(DispatchRunnable(29, this, data))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, data: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558548, null, false)
        viewModel = ViewModelProvider(this).get(ScanResultViewModel::class.java)

        // With no arguments the view model keeps its current mode. With arguments but no
        // KEY_FROM_TYPE, the mode is SCAN.
        arguments?.let { it ->
            viewModel.mode = if (it.containsKey("KEY_FROM_TYPE")) {
                it.getSerializable("KEY_FROM_TYPE") as ScanMode
            } else {
                ScanMode.SCAN
            }
        }

        // store the view model in the binding and request a rebind
        val bindingImpl = binding as FragmentScanResultOutbookBinding
        bindingImpl.viewModel = viewModel
        // The dirty flag is set under the binding's lock. After that the property change is
        // announced and a rebind is requested, so the new view model reaches the views.
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 4L
        }
        bindingImpl.notifyPropertyChanged(47)
        bindingImpl.requestRebind()
        binding.lifecycleOwner = this

        viewModel.state.observe(viewLifecycleOwner, CallbackObserver(CallbackDispatcher(this, 12), 4))

        adapter = SearchResultPagerAdapter(childFragmentManager, viewModel.mode)
        binding.viewPager.adapter = adapter
        // Keeps up to five pages on each side of the current one alive, so moving between tabs
        // does not recreate them.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.addOnPageChangeListener(pageListener)
        binding.apply { tabLayout.setupWithViewPager(viewPager) }
        //logic admod full
        val remoteConfig = AppConfigCache.scanSetting
        BaseApplication.extraValues
        // detailCount rises once per view creation and drives the interstitial rule below.
        SessionHelper.of(requireActivity()).detailCount++
        val countSessionInterDetail: Int = SessionHelper.of(requireActivity()).detailCount - remoteConfig.interDetailFirst

        when {
            SessionHelper.of(requireActivity()).detailCount == remoteConfig.interDetailFirst -> {
                AdManager.showInterstitial(requireActivity())
            }

            // Example with interDetailFirst 3 and interDetailRepeat 2. Count 3 shows an ad through
            // the first branch. Count 4 gives offset 1 and shows nothing. Counts 5 and 7 give
            // offsets 2 and 4 and show one. A repeat value of 0 turns repeats off.
            remoteConfig.interDetailRepeat != 0 && countSessionInterDetail >= remoteConfig.interDetailRepeat -> {
                if (countSessionInterDetail % remoteConfig.interDetailRepeat == 0) {
                    AdManager.showInterstitial(requireActivity())
                }
            }
        }
        //end
        return binding.root
    }
}
