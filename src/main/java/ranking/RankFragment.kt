/*
 * Shows the ranking screen as a full-screen dialog with one pager tab per RankTab value, each
 * hosting a RankingFragment. A page loads its first batch of ranks only the first time it is
 * selected, and the page shown at start is triggered by hand shortly after the view is created.
 * Two application-wide streams, authStatus and loginFlag, refresh the view model's login state and
 * current user on the main thread. Both subscriptions live in viewDisposables and end in
 * onDestroyView.
 */
package ranking

import app.ui.adapter.TabPagerAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.base.LoadingFragment
import app.list.RankingFragment
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.enums.AuthStatus
import app.databinding.TabPagerBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class RankFragment : LoadingFragment() {
    /**
     * Holds the subscriptions for the current view only; it is cleared rather than disposed, so a
     * recreated view can add new ones.
     */
    private val viewDisposables = CompositeDisposable()

    private lateinit var pagerAdapter: TabPagerAdapter
    private lateinit var viewModel: PageViewModel
    lateinit var binding: TabPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // A page's first selection loads its first page.
        override fun onPageSelected(position: Int) {
            // If no fragment is stored for this position yet, the selection is ignored and the
            // page stays enabled, so a later selection still loads it.
            val page = pagerAdapter.fragments.get(position) as RankingFragment? ?: return
            if (page.enabled) {
                page.viewModel.pageState.reset()
                page.viewModel.loadRanks(0)
                page.binding.setViewModel(page.viewModel)
                page.binding.executePendingBindings()
                // Clearing enabled keeps later selections of this tab from resetting it and
                // reloading from page 0.
                page.enabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewPager does not report its initial page through onPageSelected, so the call is made
        // by hand, 200 ms after the view is created.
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

        viewModel = ViewModelProvider(this)
            .get(PageViewModel::class.java).also {
                it.view = this
            }

        with(binding) {
            viewModel = this@RankFragment.viewModel
        }

        // LOGIN_SUCCESS sets isLogin and loads the current user; LOGOUT clears both.
        val authObserver = LambdaObserver({ status: AuthStatus? ->
            when (status) {
                AuthStatus.LOGIN_SUCCESS -> {
                    viewModel.isLogin.set(true)
                    // postValue delivers the user asynchronously; rebinding and
                    // executePendingBindings push the changed isLogin into the views at once.
                    viewModel.currentUser.postValue(viewModel.userRepository().userModel())
                    binding.setViewModel(viewModel)
                    binding.executePendingBindings()
                }
                AuthStatus.LOGOUT -> {
                    viewModel.isLogin.set(false)
                    viewModel.currentUser.postValue(null)
                    binding.setViewModel(viewModel)
                    binding.executePendingBindings()
                }
                else -> {}
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        BaseApplication.authStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(authObserver)
        viewDisposables.add(authObserver)

        // The emitted Boolean is ignored; any emission rereads the user from the repository.
        val loginObserver = LambdaObserver({ _: Boolean ->
            binding.root.post {
                viewModel.currentUser.postValue(viewModel.userRepository().userModel())
                binding.setViewModel(viewModel)
                binding.executePendingBindings()
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        BaseApplication
            .loginFlag
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(loginObserver)
        viewDisposables.add(loginObserver)

        pagerAdapter = TabPagerAdapter(childFragmentManager, 0).apply {
            fragments = SparseArray()
            tabs = RankTab.values()
        }
        binding.pager.adapter = pagerAdapter
        binding.pager.addOnPageChangeListener(pageChangeListener)
        // A limit equal to the tab count, 3, keeps every tab's fragment alive while swiping, so
        // each keeps its enabled flag instead of being recreated.
        binding.pager.offscreenPageLimit = RankTab.values().size
        binding.tabs.setupWithViewPager(binding.pager)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing before super stops both observers from touching the binding once the view is
        // torn down.
        viewDisposables.clear()
        super.onDestroyView()
    }
}
