package app.feed

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.answers.SocialTabFragment
import app.base.BaseFragment
import app.createpost.CreatePostFragment
import app.createpost.ViewMode
import app.databinding.UserHeaderBinding
import app.filter.FilterDialogFragment
import app.ranking.PageChangeListener
import app.rx.functions.CompositeHandler
import app.ui.adapter.TabPagerAdapter
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.enums.AnswerStatusEnum
import com.jalbevan.giaibai.view.user.login.LoginActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The social tab: a header (notifications, diamonds, profile, create post, filter) over one feed
 * page per tab. The filter chosen here is handed to every feed page.
 */
class FeedFragment : BaseFragment() {
    lateinit var binding: UserHeaderBinding
    lateinit var viewModel: FeedViewModel
    lateinit var pagerAdapter: TabPagerAdapter
    var selectedClasses: MutableList<Int> = ArrayList()
    var selectedCategories: MutableList<String> = ArrayList()
    var answerStatus: AnswerStatusEnum = AnswerStatusEnum.ALL
    var dishCount = 0
    private val viewDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social, container, false)
        viewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        viewModel.view = this
        viewModel.load()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setSection(viewModel)
        pagerAdapter = TabPagerAdapter(childFragmentManager, 2).apply {
            fragments = SparseArray()
            updateTabs(viewModel.userRepository())
        }
        binding.pager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.pager)
        // The pager tells no listener of its first page, and makes its pages only once it is laid
        // out (the tab is added hidden): the shown page loads after that first layout.
        val pageListener = PageChangeListener(this, 3)
        binding.pager.addOnPageChangeListener(pageListener)
        binding.pager.doOnLayout { pageListener.onPageSelected(binding.pager.currentItem) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Signing in or out changes the header and the tabs (VIEWED is a signed-in user's).
        viewDisposables.add(BaseApplication.authStatus.observeOn(AndroidSchedulers.mainThread()).subscribe {
            viewModel.load()
            pagerAdapter.updateTabs(viewModel.userRepository())
            pagerAdapter.notifyDataSetChanged()
        })
        // A reward paid or a purchase changes the stored user (loginFlag): the header reads it again.
        viewDisposables.add(BaseApplication.loginFlag.observeOn(AndroidSchedulers.mainThread()).subscribe { viewModel.load() })
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onInit() {
        viewModel.load()
    }

    /** Opens the post composer (NORMAL or PHOTO); a signed-out user goes to login first. */
    fun startCreatePost(mode: ViewMode) {
        if (viewModel.isLoggedIn.get() != true) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return
        }
        CreatePostFragment().apply {
            arguments = Bundle().apply { putSerializable("KEY_TYPE", mode) }
        }.show(requireActivity().supportFragmentManager, "")
    }

    fun showFilterDialog() {
        FilterDialogFragment(
            ArrayList<Number>(selectedClasses),
            selectedCategories.mapTo(ArrayList<Number>()) { it.toInt() },
            answerStatus,
            CompositeHandler(this, 0)
        ).show(childFragmentManager, "")
    }

    /** Shows how many filters are chosen and reloads every feed page with them. */
    fun updateFilterUi() {
        viewModel.selectedCount.set(selectedClasses.size + dishCount)
        val pages = pagerAdapter.fragments
        for (i in 0 until pages.size()) {
            val page = pages.valueAt(i) as? SocialTabFragment ?: continue
            page.viewModel.questionIds = selectedClasses.mapTo(ArrayList()) { it.toString() }
            page.viewModel.excludedIds = ArrayList(selectedCategories)
            page.viewModel.statusFilter = answerStatus
            page.refreshFeed()
        }
    }
}
