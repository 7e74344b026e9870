package ranking

import app.ui.adapter.TabPagerAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.P_2
import androidx.viewpager.widget.ViewPager
import app.base.LoadingFragment
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.enums.AuthStatus
import app.databinding.TabPagerBinding

class RankFragment : LoadingFragment() {

    private lateinit var pagerAdapter: TabPagerAdapter
    private lateinit var viewModel: PageViewModel
    lateinit var binding: TabPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style must be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After 200 ms, fires the selection handler for the current page, so the starting page
        // also gets a selection call.
        binding.pager.postDelayed({
            pageChangeListener.onPageSelected(binding.pager.currentItem)
        }, 200)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.tab_pager, null, false)

        viewModel = P_2.h(this)
            .v(PageViewModel::class.java).also {
                it.fragment = this
            }

        with(binding) {
            viewModel = this@RankFragment.viewModel
        }

        // LOGIN sets loggedIn and loads the current user; LOGOUT clears both.
        val authObserver = Ta.d_2({ status: AuthStatus? ->
            when (status) {
                AuthStatus.LOGIN -> {
                    viewModel.loggedIn.g(true)
                    viewModel.userData.j(viewModel.authSession().currentUser())
                    binding.viewModel = viewModel
                    binding.i()
                }
                AuthStatus.LOGOUT -> {
                    viewModel.loggedIn.g(false)
                    viewModel.userData.j(null)
                    binding.viewModel = viewModel
                    binding.i()
                }
                else -> {}
            }
        }, Ra.a_2.e, Ra.a_2.c)
        BaseApplication.authStatus
            .h(Ma.b_2.a())
            .f(authObserver)
        viewModel.disposables.a(authObserver)

        val loginObserver = Ta.d_2({ _: Boolean ->
            binding.root.post {
                viewModel.userData.j(viewModel.authSession().currentUser())
                binding.viewModel = viewModel
                binding.i()
            }
        }, Ra.a_2.e, Ra.a_2.c)
        BaseApplication
            .loginFlag
            .h(Ma.b_2.a())
            .f(loginObserver)
        viewModel.disposables.a(loginObserver)

        pagerAdapter = TabPagerAdapter(childFragmentManager).apply {
            // A fresh SparseArray each time the view is created; tabs follow RankTab declaration
            // order.
            fragments = SparseArray()
            tabs = RankTab.values()
        }
        binding.pager.adapter = pagerAdapter
        binding.pager.b(pageChangeListener)
        // The offscreen limit equals the tab count, so every tab page stays retained once created.
        binding.pager.offscreenPageLimit = RankTab.values().size
        binding.tabs.setupWithViewPager(binding.pager)
        return binding.root
    }
}
