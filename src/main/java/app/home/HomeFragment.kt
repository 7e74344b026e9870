package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.P_2
import app.adapter3.CategoryAdapter
import app.adapter3.ContentListAdapter
import app.ads.AdManager
import app.base.BaseFragment
import app.callbacks.CallbackRouter
import app.concurrent.WorkerThreadFactory
import app.databinding.HomeScreenBinding
import app.holder.TypedHandler
import app.moderation.CallbackAdapter
import app.profile.edit.BindingListener
import app.rx.internal.RxSchedulers
import app.rx.observers.ConsumerObserver
import app.rx.schedulers.Schedulers
import app.support.AppConfigCache
import app.ui.decoration.BannerItem
import app.ui.decoration.SpacingItemDecoration
import app.ui.list.DividerBuilder
import app.ui.util.ColorResolver
import app.ui.util.DrawableUtils
import app.view.ActionHandler
import app.view.TypedDelegate
import app.work2.TaskDispatcher
import com.daimajia.slider.library.Indicators.PagerIndicator
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.squareup.picasso.C_2
import com.squareup.picasso.J_2
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider
import com.squareup.picasso.m_2
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * This is the home screen. It binds the lists, slider, app bar and banner, and subscribes to
 * app-wide streams whose subscriptions are added to viewModel.disposables.
 */
class HomeFragment : BaseFragment() {

    lateinit var binding: HomeScreenBinding

    lateinit var viewModel: ScanViewModel

    lateinit var subjectAdapter: CategoryAdapter

    lateinit var historyAdapter: ContentListAdapter

    lateinit var suggestAdapter: ContentListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This is inflated without a parent. The container is not used and the returned root is
        // attached by the fragment.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_screen, null, false)

        viewModel = P_2.h(this).v(ScanViewModel::class.java)
        // The view model keeps a reference back to this fragment. It is set before any observer is
        // registered.
        viewModel.view = this
        binding.setModel(viewModel)

        val subjectAdapter = CategoryAdapter(1)
        subjectAdapter.setListener(subjectClickListener)
        // The list starts empty and mutable because SubjectListObserver clears and refills
        // adapter.items in place.
        subjectAdapter.setItems(java.util.ArrayList())
        this.subjectAdapter = subjectAdapter
        val historyAdapter = ContentListAdapter(historyListener)
        this.historyAdapter = historyAdapter
        this.suggestAdapter = ContentListAdapter(suggestListener)

        val spacingDp = getResources().getDimension(2131165214).toInt()

        val dividerDecoration = SpacingItemDecoration(spacingDp)
        binding.listTwo.g(dividerDecoration)

        binding.listTwo.setAdapter(subjectAdapter)
        binding.listOne.setAdapter(historyAdapter)
        binding.listThree.setAdapter(suggestAdapter)

        return binding.root
    }

    override fun onInit() {
        // This is posted to run after layout. It clears enabled and opens the scan for the
        // selected position.
        binding.root.post(HomeActionRunnable(this, 1))
    }

    override fun onReady() {
        // While enabled is true, the scroll to top is skipped.
        if (enabled) return
        binding.scrollView.post(HomeActionRunnable(this, 0))
    }

    override fun onResume() {
        super.onResume()
        val cartBadge = binding.cartBadge
        val viewModel = this.viewModel
        val currentCount = viewModel.state.badgeCount()
        cartBadge.c(currentCount, false)
        // onStop cancels the slider's timers, so the slider is set up again on every resume.
        binding.slider.d(10000L, 10000L, true)
        viewModel.loadCurrentScan()
    }

    override fun onStop() {
        // Stop the slider's auto-cycling timers
        val layout = binding.slider
        // Each field is null-checked because any of these timers may never have been started.
        val task = layout.h
        if (task != null) {
            task.cancel()
        }
        val timer = layout.g
        if (timer != null) {
            timer.cancel()
        }
        val recycleTimer = layout.i
        if (recycleTimer != null) {
            recycleTimer.cancel()
        }
        val recycleTimerTask = layout.j
        if (recycleTimerTask != null) {
            recycleTimerTask.cancel()
        }
        layout.o = false
        layout.k = false
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cartBadge = binding.cartBadge
        val viewModel = this.viewModel
        val count = viewModel.state.badgeCount()
        cartBadge.c(count, false)

        val slider = binding.slider
        // The first child of sectionThree must be a PagerIndicator or the cast throws.
        val indicator = binding.sectionThree.getChildAt(0) as PagerIndicator
        slider.setCustomIndicator(indicator)

        val slideItems = SlideContent.values()
        for (slideItem in slideItems) {
            val context = requireContext()
            val bannerItem = BannerItem(context, slideItem)
            bannerItem.imageRes = slideItem.img
            // Lazily create the shared Picasso instance
            if (Picasso.j == null) {
                synchronized(Picasso::class.java) {
                    if (Picasso.j == null) {
                        // This fails fast if the provider has no context yet.
                        val context = PicassoProvider.c
                            ?: throw IllegalStateException("context == null")
                        val appContext = context.getApplicationContext()
                        val cache = TypedHandler(appContext, 20)
                        val executorService = TaskDispatcher(appContext)
                        val threadFactory = PriorityBlockingQueue<Runnable>()
                        val statsSnapshot = WorkerThreadFactory(1)
                        // A fixed pool of 3 threads takes work from a priority queue, so queued
                        // loads run in the queue's priority order rather than in arrival order.
                        val executor = C_2(
                            3, 3, 0L, TimeUnit.MILLISECONDS,
                            threadFactory, statsSnapshot
                        )
                        val defaultStatsSnapshot = J_2(executorService)
                        val picassoExecutor = m_2(
                            appContext, executor, Picasso.i,
                            cache, executorService, defaultStatsSnapshot
                        )
                        Picasso.j = Picasso(
                            appContext, picassoExecutor,
                            executorService, defaultStatsSnapshot
                        )
                    }
                }
            }
            bannerItem.picasso = Picasso.j
            bannerItem.clickListener = CallbackRouter(27, this, slideItem)
            val adapter = binding.slider.e
            adapter.items.add(bannerItem)
            // The adapter is notified once for each slide added.
            adapter.notifyDataSetChanged()
        }
        binding.slider.c(1, false)

        // This converts dp to px. At densityDpi 320, 320 / 160 × 38 = 76 px, and 6 dp gives 12 px.
        val expandedHeight = (requireActivity().getResources()
            .getDisplayMetrics().densityDpi
            .toFloat() / 160.0f * 38.0f).toInt()
        val collapsedHeight = (requireActivity().getResources()
            .getDisplayMetrics().densityDpi
            .toFloat() / 160.0f * 6.0f).toInt()
        val offsetListener = ToolbarOffsetListener(this, expandedHeight, collapsedHeight)
        binding.appBar.a(offsetListener)

        showLoadingViews()

        val placeholderDrawable = DrawableUtils.getDrawable(requireContext(), R.drawable.seeall_icon)

        // The auth, session and login streams are moved to the main thread. The config stream is
        // not, so HomeCallback kind 1 posts its work itself.
        val authObserver = ConsumerObserver(
            CallbackAdapter(HomeCallback(this, 0), 10),
            RxSchedulers.errorConsumer,
            RxSchedulers.completeAction,
        )
        BaseApplication.authStatus
            .observeOn(Schedulers.mainThread())
            .subscribe(authObserver)
        viewModel.disposables.add(authObserver)

        val configObserver = ConsumerObserver(
            app.answers.CallbackAdapter(HomeCallback(this, 1), 1),
            RxSchedulers.errorConsumer,
            RxSchedulers.completeAction,
        )
        BaseApplication.configState
            .subscribe(configObserver)
        viewModel.disposables.add(configObserver)

        val sessionObserver = ConsumerObserver(
            CallbackAdapter(HomeCallback(this, 2), 11),
            RxSchedulers.errorConsumer,
            RxSchedulers.completeAction,
        )
        BaseApplication.sessionState
            .observeOn(Schedulers.mainThread())
            .subscribe(sessionObserver)
        viewModel.disposables.add(sessionObserver)

        val loginObserver = ConsumerObserver(
            app.answers.CallbackAdapter(HomeCallback(this, 3), 2),
            RxSchedulers.errorConsumer,
            RxSchedulers.completeAction,
        )
        BaseApplication.loginFlag
            .observeOn(Schedulers.mainThread())
            .subscribe(loginObserver)
        viewModel.disposables.add(loginObserver)

        val scanItemsObserver = SubjectListObserver(this, placeholderDrawable)
        // The view lifecycle owner is passed here, not the fragment itself.
        viewModel.scanItems.e(getViewLifecycleOwner(), scanItemsObserver)

        val suggestionDivider = DividerBuilder(requireContext())
        suggestionDivider.color(
            ColorResolver.getColor(
                requireContext(),
                R.color.colorListDivider
            )
        )
        suggestionDivider.size(R.dimen.size_divider_list)
        binding.listThree.g(suggestionDivider.build())

        val suggestionsObserver = SuggestHistoryObserver(this, 0)
        viewModel.suggestions.e(getViewLifecycleOwner(), suggestionsObserver)

        val historyDivider = DividerBuilder(requireContext())
        historyDivider.color(
            ColorResolver.getColor(
                requireContext(),
                R.color.colorListDivider
            )
        )
        historyDivider.size(R.dimen.size_divider_list)
        binding.listOne.g(historyDivider.build())

        val resultListObserver = SuggestHistoryObserver(this, 1)
        viewModel.resultList.e(getViewLifecycleOwner(), resultListObserver)

        val scanLimitObserver = BindingListener(this, 4)
        viewModel.scanLimit.d(scanLimitObserver)
    }

    fun resetAndLoad(position: Int) {
        val listTwo = binding.listTwo
        // This loops until the count reaches zero, which also drops the spacing decoration added
        // in onCreateView. SubjectListObserver adds a divider again on its next update.
        while (listTwo.getItemDecorationCount() > 0) {
            listTwo.Z()
        }
        showLoadingViews()
        val subAdapter = subjectAdapter
        subAdapter.items.clear()
        subAdapter.notifyDataSetChanged()
        val sugAdapter = suggestAdapter
        sugAdapter.items.clear()
        sugAdapter.notifyDataSetChanged()
        // The label and the progress value are kept in step at 38.
        binding.progressView.setLabelText("38%")
        binding.progressView.setProgress(38.0f)
        viewModel.openScan(requireContext(), position)
    }

    fun loadAds() {
        // This does nothing once the fragment is detached from its activity.
        val activity = getActivity() ?: return
        AdManager.showBanner(
            activity,
            binding.adMob,
            binding.adView,
            AppConfigCache.getAdsSolver().getBannerSolver(),
        )
    }

    fun showLoadingViews() {
        binding.shimmerOne.setVisibility(View.VISIBLE)
        binding.shimmerTwo.setVisibility(View.VISIBLE)
        binding.shimmerOne.b()
        binding.shimmerTwo.b()
    }

    /**
     * These are initialized during construction, so they exist before onCreateView hands them to
     * the adapters.
     */
    val subjectClickListener = ActionHandler(this, 20)

    val historyListener = TaskDispatcher(this, 27)

    val suggestListener = TypedDelegate(this, 28)
}
