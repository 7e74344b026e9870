/*
 * Drives the home screen: onCreateView inflates the binding, gets a ScanViewModel scoped to this
 * fragment and attaches three list adapters, and onViewCreated fills the slider, hooks the app-bar
 * listener and wires the data sources. Rx streams go to HomeCallback, and the view-model's
 * LiveData goes to SubjectListObserver and SuggestHistoryObserver, which rewrite the adapters'
 * item lists in place. These helpers and HomeActionRunnable reach back through the public lateinit
 * fields, so they must not run before onCreateView. onDestroyView tears down the subscriptions and
 * the scanLimit callback that LiveData lifecycles do not cover.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.adapter3.CategoryAdapter
import app.adapter3.ContentListAdapter
import app.ads.AdManager
import app.base.BaseFragment
import app.callbacks.CallbackRouter
import app.data.repository.SuggestListener
import app.databinding.HomeScreenBinding
import app.moderation.CallbackAdapter
import app.profile.edit.BindingListener
import app.support.AppConfigCache
import app.ui.decoration.BannerItem
import app.ui.decoration.SpacingItemDecoration
import app.divider.DividerBuilder
import compat.ColorResolver
import app.support.DrawableUtils
import app.view.ActionHandler
import app.view.TypedDelegate
import app.work2.TaskDispatcher
import com.daimajia.slider.library.Indicators.PagerIndicator
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.squareup.picasso.Picasso
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * This is the home screen. It binds the lists, slider, app bar and banner, and subscribes to
 * app-wide streams whose subscriptions are disposed when the view is destroyed.
 */
class HomeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any helper reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeScreenBinding

    /**
     * Scoped to this fragment by ViewModelProvider(this), so it survives view recreation while the
     * fragment lives.
     */
    lateinit var viewModel: ScanViewModel

    /**
     * Shown in listTwo; SubjectListObserver clears and refills its items list in place.
     */
    lateinit var subjectAdapter: CategoryAdapter

    /**
     * Shown in listOne and fed from viewModel.resultList.
     */
    lateinit var historyAdapter: ContentListAdapter

    /**
     * Shown in listThree and fed from viewModel.suggestions.
     */
    lateinit var suggestAdapter: ContentListAdapter

    /**
     * Holds the four stream subscriptions; clear() disposes them but leaves the container usable,
     * so a recreated view can add new ones.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * Kept so the exact instance can be removed in onDestroyView; null while no view exists.
     */
    private var scanLimitObserver: BindingListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and not attached; the fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_screen, null, false)

        viewModel = ViewModelProvider(this).get(ScanViewModel::class.java)
        viewModel.view = this
        binding.setModel(viewModel)

        val subjectAdapter = CategoryAdapter(1)
        subjectAdapter.listener = subjectClickListener
        // A mutable empty list, because the observers clear and addAll into it rather than
        // replacing it.
        subjectAdapter.items = java.util.ArrayList()
        this.subjectAdapter = subjectAdapter
        val historyAdapter = ContentListAdapter(historyListener)
        this.historyAdapter = historyAdapter
        this.suggestAdapter = ContentListAdapter(suggestListener)

        // The dimension is truncated to whole pixels.
        val spacingDp = getResources().getDimension(2131165214).toInt()

        // resetAndLoad later strips every decoration from listTwo, this spacing included.
        val dividerDecoration = SpacingItemDecoration(spacingDp)
        binding.listTwo.addItemDecoration(dividerDecoration)

        binding.listTwo.setAdapter(subjectAdapter)
        binding.listOne.setAdapter(historyAdapter)
        binding.listThree.setAdapter(suggestAdapter)

        return binding.root
    }

    override fun onInit() {
        // View.post defers the scan opening until after the current main-thread work, instead of
        // running it inside onInit.
        binding.root.post(HomeActionRunnable(this, 1))
    }

    override fun onReady() {
        // While enabled stays true, that is until the kind 1 action has run, no scroll-to-top is
        // posted.
        if (enabled) return
        binding.scrollView.post(HomeActionRunnable(this, 0))
    }

    override fun onResume() {
        super.onResume()
        val cartBadge = binding.cartBadge
        val viewModel = this.viewModel
        val currentCount = viewModel.state.badgeCount()
        cartBadge.setNumber(currentCount, false)
        // Starts auto-cycling with both timings at 10000 ms; paired with stopAutoCycle in onStop.
        binding.slider.startAutoCycle(10000L, 10000L, true)
        viewModel.loadCurrentScan()
    }

    override fun onStop() {
        // Stop the slider's auto-cycling timers
        binding.slider.stopAutoCycle()
        super.onStop()
    }

    override fun onDestroyView() {
        // Disposes the Rx subscriptions first so no HomeCallback touches the binding of a view
        // being destroyed.
        viewDisposables.clear()
        // Observable callbacks are not lifecycle-aware, so the stored instance must be removed by
        // hand.
        scanLimitObserver?.let { viewModel.scanLimit.removeOnPropertyChangedCallback(it) }
        scanLimitObserver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cartBadge = binding.cartBadge
        val viewModel = this.viewModel
        val count = viewModel.state.badgeCount()
        cartBadge.setNumber(count, false)

        val slider = binding.slider
        // The first child of sectionThree must be a PagerIndicator, or this cast throws
        // ClassCastException.
        val indicator = binding.sectionThree.getChildAt(0) as PagerIndicator
        slider.setCustomIndicator(indicator)

        // Adds one BannerItem per SlideContent constant, in declaration order.
        val slideItems = SlideContent.values()
        for (slideItem in slideItems) {
            val context = requireContext()
            val bannerItem = BannerItem(context, slideItem)
            bannerItem.imageRes = slideItem.img
            bannerItem.picasso = Picasso.get()
            bannerItem.clickListener = CallbackRouter(27, this, slideItem)
            binding.slider.addSlider(bannerItem)
        }
        // Opens on position 1 without a smooth scroll.
        binding.slider.setCurrentPosition(1, false)

        // densityDpi / 160 converts dp to px: at 480 dpi this gives 3 × 38 = 114 px, and 3 × 6 =
        // 18 px for the collapsed value.
        val expandedHeight = (requireActivity().getResources()
            .getDisplayMetrics().densityDpi
            .toFloat() / 160.0f * 38.0f).toInt()
        val collapsedHeight = (requireActivity().getResources()
            .getDisplayMetrics().densityDpi
            .toFloat() / 160.0f * 6.0f).toInt()
        val offsetListener = ToolbarOffsetListener(this, expandedHeight, collapsedHeight)
        binding.appBar.addOnOffsetChangedListener(offsetListener)

        // The shimmers stay visible until the observers receive non-empty lists.
        showLoadingViews()

        val placeholderDrawable = DrawableUtils.getDrawable(requireContext(), R.drawable.seeall_icon)

        // Auth, session and login emissions are moved to the main thread. The config stream is
        // not, which is why HomeCallback kind 1 uses runOnUiThread.
        val authObserver = BaseApplication.authStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(HomeCallback(this, 0), 10))
        viewDisposables.add(authObserver)

        val configObserver = BaseApplication.configState
            .subscribe(app.answers.CallbackAdapter(HomeCallback(this, 1), 1))
        viewDisposables.add(configObserver)

        val sessionObserver = BaseApplication.sessionState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackAdapter(HomeCallback(this, 2), 11))
        viewDisposables.add(sessionObserver)

        val loginObserver = BaseApplication.loginFlag
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(app.answers.CallbackAdapter(HomeCallback(this, 3), 2))
        viewDisposables.add(loginObserver)

        val scanItemsObserver = SubjectListObserver(this, placeholderDrawable)
        // Bound to the view lifecycle, so LiveData drops this observer when the view is destroyed.
        viewModel.scanItems.observe(getViewLifecycleOwner(), scanItemsObserver)

        val suggestionDivider = DividerBuilder(requireContext())
        suggestionDivider.color(
            ColorResolver.getColor(
                requireContext(),
                R.color.colorListDivider
            )
        )
        suggestionDivider.size(R.dimen.size_divider_list)
        binding.listThree.addItemDecoration(suggestionDivider.build())

        // Kind 0 routes suggestions to suggestAdapter, and kind 1 below routes resultList to
        // historyAdapter.
        val suggestionsObserver = SuggestHistoryObserver(this, 0)
        viewModel.suggestions.observe(getViewLifecycleOwner(), suggestionsObserver)

        val historyDivider = DividerBuilder(requireContext())
        historyDivider.color(
            ColorResolver.getColor(
                requireContext(),
                R.color.colorListDivider
            )
        )
        historyDivider.size(R.dimen.size_divider_list)
        binding.listOne.addItemDecoration(historyDivider.build())

        val resultListObserver = SuggestHistoryObserver(this, 1)
        viewModel.resultList.observe(getViewLifecycleOwner(), resultListObserver)

        val scanLimitObserver = BindingListener(this, 4)
        this.scanLimitObserver = scanLimitObserver
        viewModel.scanLimit.addOnPropertyChangedCallback(scanLimitObserver)
    }

    /**
     * Called from HomeCallback kind 2 and loadData. It empties the subject and suggestion lists
     * but leaves history untouched, restores the shimmers, shows 38% progress and reopens the scan
     * at `position`.
     */
    fun resetAndLoad(position: Int) {
        val listTwo = binding.listTwo
        // Always removes index 0, because indices shift after each removal; the loop ends when
        // listTwo has no decorations left.
        while (listTwo.getItemDecorationCount() > 0) {
            listTwo.removeItemDecorationAt(0)
        }
        showLoadingViews()
        val subAdapter = subjectAdapter
        subAdapter.items.clear()
        subAdapter.notifyDataSetChanged()
        val sugAdapter = suggestAdapter
        sugAdapter.items.clear()
        sugAdapter.notifyDataSetChanged()
        // The label and the value are set together so both read 38.
        binding.progressView.setLabelText("38%")
        binding.progressView.setProgress(38.0f)
        viewModel.openScan(requireContext(), position)
    }

    fun loadAds() {
        // With no activity attached, no banner is requested.
        val activity = getActivity() ?: return
        AdManager.showBanner(
            activity,
            binding.adView,
            binding.adContainer,
            AppConfigCache.getAdsSolver().bannerSolver,
        )
    }

    fun showLoadingViews() {
        binding.shimmerOne.setVisibility(View.VISIBLE)
        binding.shimmerTwo.setVisibility(View.VISIBLE)
        binding.shimmerOne.startShimmer()
        binding.shimmerTwo.startShimmer()
    }

    /**
     * These property initializers run at construction, before onCreateView hands them to the
     * adapters.
     */
    val subjectClickListener = ActionHandler(this, 20)

    val historyListener = TaskDispatcher(this, 27)

    val suggestListener: SuggestListener = TypedDelegate(this, 28)

    /**
     * Throws if called before onCreateView has assigned the binding.
     */
    fun requireBinding(): HomeScreenBinding = binding

    /** A pull to refresh: reloads the class's lists, then lets the spinner go. */
    fun loadData(position: Int) {
        resetAndLoad(position)
        // Cleared as soon as resetAndLoad returns, independent of when the observers receive data.
        viewModel.refreshing.set(false)
    }
}
