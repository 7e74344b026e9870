/*
 * Shows tabbed game rankings, one pager page per RankPeriod, for the GameType given in the
 * arguments. onCreateView connects a TabPagerAdapter with an empty fragment cache to the pager and
 * the tab layout. The tag 0 listener reads that cache to reload a selected page.
 */
package app.ranking

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.LoadingFragment
import app.callbacks.DispatchRunnable
import app.databinding.TabsBinding
import ranking.RankTab
import app.tabs.TabPagerAdapter
import com.jalbevan.giaibai.R
import app.diamond.GameType

class RankFragment : LoadingFragment() {

    lateinit var binding : app.databinding.TabsBinding
    lateinit var viewModel: app.ranking.TabsViewModel
    lateinit var pagerAdapter: TabPagerAdapter

    /**
     * With tag 0 the listener casts this fragment to RankFragment and reads pagerAdapter, so
     * pagerAdapter must be set before any page is selected.
     */
    val pageChangeListener = PageChangeListener(this,0)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(0, R.style.DialogTheme2)
        
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.tabs, container, false)
        viewModel = ViewModelProvider(this).get(TabsViewModel::class.java)
            viewModel.view = this
        binding.viewModel = viewModel
        
        arguments?.apply {
            // Without a type argument the game defaults to FLAPPY; with no arguments at all,
            // viewModel.type is left unchanged.
            viewModel.type =if (containsKey("type")) getSerializable("type") as GameType else GameType.FLAPPY
        }

        val adapter = TabPagerAdapter(childFragmentManager)
        adapter.data = viewModel.type
        adapter.fragmentCache = SparseArray()
        adapter.source = RankPeriod.values()
        pagerAdapter = adapter
        binding.pager.adapter = adapter
        binding.pager.addOnPageChangeListener(pageChangeListener)
        // The offscreen limit equals the RankTab count, so neighbouring pages stay created while
        // swiping.
        binding.pager.offscreenPageLimit = RankTab.values().size

        binding.tabLayout.setupWithViewPager(binding.pager)

        binding.pager.postDelayed(DispatchRunnable(this,6), 200L)

        return binding.root
    }

}
