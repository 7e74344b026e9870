/*
 * Hosts the scan tabs, binding a tabbed pager to ScanViewModel and handling picked text through
 * PickContentCallback. Picked text is normalised through a character table. If it is new, two
 * chained SearchTask streams search it, and their result or emptiness goes to statusLiveData and
 * messageField. Page moves asked for by the callbacks are queued on the root view through
 * PagerSwitchTask. onCreateView must run before any callback, because binding and viewModel are
 * lateinit.
 */
package app.scan

import app.base.BaseFragment
import app.databinding.TabPagerBinding2
import app.pick.PickContentCallback
import app.tabs.TabPagerAdapter
import app.ranking.PageChangeListener
import app.list.CallbackObserver
import app.ui.FileUtils
import text.CharMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.ScanContentModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ScanFragment : BaseFragment() ,PickContentCallback{

    lateinit var viewModel:ScanViewModel
    lateinit var binding:TabPagerBinding2
    lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Shared with PagerSwitchTask, which calls its onPageSelected for actions other than 0 and 1.
     */
    val pageChangeListener = PageChangeListener(this,1)

    override fun scrollToInputPage() {
        binding.root.post(PagerSwitchTask(this,1))
    }

    override fun scrollToResultPage() {
        binding.root.post(PagerSwitchTask(this,0))
    }

    override fun onData(data: Any) {
        // replace every character found in the mapping table before searching
        val builder = StringBuilder(data as String)
        for (index in builder.indices) {
            val ch = builder[index]
            val array = CharMap.sourceChars
            // binarySearch needs CharMap.sourceChars sorted; a hit at index k takes the
            // replacement from targetChars at the same k, so both arrays must stay parallel and of
            // equal length.
            val mapIndex = array.binarySearch(ch)
            var finalChar = ch
            if (mapIndex >= 0) {
                finalChar = CharMap.targetChars[mapIndex]
            }
            builder.setCharAt(index, finalChar)
        }

        val text = builder.toString()
        with(viewModel){
            // Re-read on every search, so queries use the current solver class id rather than the
            // one read when the view model was built.
            val itemCount = userRepository().getSolverClassId()
            val ctx = requireContext()
            // Blank text gives Empty with a message but leaves previousText unchanged, so the next
            // non-blank text is always compared with the last real search.
            if (text.isBlank()) {
                statusLiveData.value = ScanResult.Empty
                messageField.set(ctx.getString(R.string.message_empty_search))
            } else if (text != previousText) {
                previousText = text
                this.itemCount = itemCount
                var found: ScanContentModel? = null
                // The content search (model-first constructor) runs to completion before the
                // number search starts. found keeps the last item either one emits. A gap longer
                // than RX_TIME_OUT seconds between events fails the chain, and any error resets
                // previousText so the same text can be searched again.
                val registerDbRx = Observable.concat(
                    Observable.create(SearchTask(this, text)),
                    Observable.create(SearchTask(text, this))
                )
                    .subscribeOn(Schedulers.io())
                    .timeout(Constant.RX_TIME_OUT, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { found = it },
                        { previousText = ""; statusLiveData.value = ScanResult.Empty },
                        {
                            val scan = found
                            if (scan == null) {
                                statusLiveData.value = ScanResult.Empty
                                messageField.set(ctx.getString(R.string.message_empty_search))
                            } else {
                                statusLiveData.value = ScanSucceed(scan)
                            }
                        }
                    )
                // Kept in the view model's disposables so the stream is released along with it.
                disposables.add(registerDbRx)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabPagerBinding2.inflate(LayoutInflater.from(context))
        viewModel = ViewModelProvider(this).get(ScanViewModel::class.java)
        viewModel.fragment = this


        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(pageChangeListener)


        viewModel.statusLiveData.observe(viewLifecycleOwner, CallbackObserver({
            when(it){
                is ScanSucceed -> {
                }
                ScanResult.Idle -> {
                }
                ScanResult.Empty -> {
                }
            }
        }))

        return binding.root
    }
}
