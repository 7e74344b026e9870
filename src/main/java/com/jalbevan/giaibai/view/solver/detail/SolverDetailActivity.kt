/*
 * Shows one solver content in detail, backed by SolverDetailViewModel. onCreate builds the
 * data-bound layout, a banner ad, three RecyclerView adapters and a WebView client, then observes
 * the view model's LiveData before asking it to load the current content. initData copies the
 * content list and the chosen index from the launching intent into the view model, both on
 * creation and on every new intent. The activity registers itself as the view model's listener,
 * and its select and share handlers open a PickContentBottomSheet built from the view model's
 * contents and selection. The WebView is paused, resumed and destroyed together with the activity.
 */
package com.jalbevan.giaibai.view.solver.detail

import app.ui.content.ContentAdapter as ContentListAdapter
import ads.BannerAdLoader
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import app.base.BaseActivity
import clicks.SuggestPageClickHandler
import com.applovin.exoplayer2.a.n_2
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.enums.ContentTypeEnum
import com.jalbevan.giaibai.model.enums.TabContentType
import compat.ResourceCompat
import config.ConfigStore
import databinding.ActivitySolverDetailBinding
import diffing.ListDiffCallback
import app.divider.DividerBuilder
import app.solver.MultiListener as ContentClickListener
import app.profile.edit.BindingListener as ContentChangedCallback
import pages.OnSuggestPageClickListener
import pick.PickContentBottomSheet
import picktype.PickContentData
import picktype.PickContentType
import results.PickResultCallback
import solverdetail.SolverDetailListener
import app.solver2.SolverDetailObserver
import solverdetail.SolverDetailViewModel
import suggest.SuggestPageAdapter
import web.ContentWebViewClient

class SolverDetailActivity : BaseActivity(), SolverDetailListener {
    lateinit var binding: ActivitySolverDetailBinding
    lateinit var viewModel: SolverDetailViewModel
    lateinit var theoreticAdapter: ContentListAdapter
    lateinit var mListNextQuest: ContentListAdapter
    lateinit var mSuggestPageAdapter: SuggestPageAdapter
    val suggestPageClickHandler = SuggestPageClickHandler(this, 27)
    val contentClickListener = ContentClickListener(this, 3)
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_solver_detail)
        viewModel = ViewModelProvider(this)[SolverDetailViewModel::class.java]
        // initData runs before the observers and before loadContent below, so the view model
        // already holds the contents and the current item when the first load starts.
        initData()

        val banner = binding.adView
        val facebookFL = binding.viewBanner
        val bannerAds = ConfigStore.getConfig().getBannerDetail()
        BannerAdLoader.loadBanner(this, banner, facebookFL, bannerAds)
        binding.loadingView.startShimmer()

        theoreticAdapter = ContentListAdapter(contentClickListener, PickContentType.OTHER.withMaxLine(1))
        mSuggestPageAdapter = SuggestPageAdapter(suggestPageClickHandler as OnSuggestPageClickListener)
        mListNextQuest = ContentListAdapter(contentClickListener, PickContentType.OTHER.withMaxLine(1))

        binding.setViewModel(viewModel)
        binding.rvTheoretic.adapter = theoreticAdapter
        binding.rvSuggestPage.adapter = mSuggestPageAdapter
        binding.rvNextQuest.adapter = mListNextQuest

        binding.rvTheoretic.setHasFixedSize(true)
        binding.rvSuggestPage.setHasFixedSize(true)

        val nextDividerBuilder = DividerBuilder(this)
        nextDividerBuilder.color(ResourceCompat.getColor(this, R.color.white))
        nextDividerBuilder.sizeRes(2131165184)
        val nextItemDecoration = nextDividerBuilder.build()
        binding.rvNextQuest.addItemDecoration(nextItemDecoration)
        val relatedDividerBuilder = DividerBuilder(this)
        relatedDividerBuilder.color(ResourceCompat.getColor(this, R.color.white))
        relatedDividerBuilder.sizeRes(2131165184)
        val relatedItemDecoration = relatedDividerBuilder.build()
        binding.rvTheoretic.addItemDecoration(relatedItemDecoration)
        val webViewClient = ContentWebViewClient(this, 5)
        binding.webView.webViewClient = webViewClient

        viewModel.contentDetail.observe(this, SolverDetailObserver(this, 0))
        viewModel.contents.observe(this, SolverDetailObserver(this, 1))
        viewModel.relatedContents.observe(this, SolverDetailObserver(this, 2))
        viewModel.state.isLoading.addOnPropertyChangedCallback(ContentChangedCallback(this, 5))

        // Nothing is loaded when initData left no current content.
        viewModel.currentContent?.let { viewModel.loadContent(it) }

        // 150dp expressed in pixels
        val density = resources.displayMetrics.densityDpi.toFloat() / 160
        // Example: at 480 dpi the factor is 480 / 160 = 3.0, so the threshold is 450 pixels. It is
        // handed, with the activity, to the scroll listener below.
        val scrollViewScrollThreshold = density * 150.0f

        val scrollChangeListener = n_2(this, scrollViewScrollThreshold)
        binding.scrollView.setOnScrollChangeListener(scrollChangeListener)
        binding.executePendingBindings()
    }

    override fun onResume() {
        // The WebView is resumed before the activity's own onResume and paused before its onPause,
        // so it follows the activity's visible state.
        binding.webView.onResume()
        super.onResume()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent so that initData reads the extras of this launch
        // rather than those of the first one.
        setIntent(intent)
        initData()

        // The layout is rebound after the reload so its bindings see the new current content.
        viewModel.currentContent?.let { viewModel.loadContent(it) }
        binding.setViewModel(viewModel)
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The WebView is paused and then destroyed before super.onDestroy, so it is released while
        // the activity still exists.
        binding.webView.onPause()
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        binding.webView.onPause()
        super.onBackPressed()
    }

    // Reads the content list, the selected index and the detail type from the launching intent
    fun initData() {
        // The intent must carry KEY_CONTENTS and KEY_SOLVER_DETAIL_TYPE, since both are cast to
        // non-null types. A missing KEY_INDEX selects the first item, and an index outside the
        // list makes get throw.
        viewModel.contents.setValue(intent?.getSerializableExtra("KEY_CONTENTS") as ArrayList<ContentModel>)
        viewModel.setCurrentContent(
            (viewModel.contents.value as ArrayList<ContentModel>?)?.get(
                intent?.getIntExtra("KEY_INDEX", 0) ?: 0
            )
        )
        val solverDetailType = intent?.getSerializableExtra("KEY_SOLVER_DETAIL_TYPE") as PickContentType
        viewModel.listener = this
        binding.setViewModel(viewModel)
    }

    // Shows up to three contents that follow the current one
    fun updateNextQuests() {
        // The list is copied, so the sublists taken below are views of this copy and not of the
        // LiveData value.
        val contents = viewModel.contents.value as ArrayList<ContentModel>?
        val list = ArrayList(contents ?: ArrayList())
        if (list.isEmpty()) {
            return
        }
        // If no item has the current content's id (0 when there is no current content), index
        // stays -1 and the slice starts at the first item.
        var index = -1
        for ((i, item) in list.withIndex()) {
            if (item.id == (viewModel.currentContent?.id ?: 0)) {
                index = i
                break
            }
        }

        // Example with 10 contents: for index 2, 6 < 10, so items 3 to 5 are taken. For index 8,
        // 12 is not below 10, so only item 9 is taken. For index 9 the slice is empty and the
        // count becomes 0.
        val nextContents =
            if (index + 4 < list.size) list.subList(index + 1, index + 4) else list.subList(
                index + 1,
                list.size
            )

        viewModel.state.countListNextQuest.set(nextContents.size)
        mListNextQuest.selection = null
        val items = mListNextQuest.items
        // The diff is calculated against the adapter's current items before they are cleared and
        // refilled, so the dispatched updates describe the change from the old rows to the new
        // ones.
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(items, nextContents, 2))
        items.clear()
        items.addAll(nextContents)
        diffResult.dispatchUpdatesTo(mListNextQuest)
    }

    override fun onSelectClick() {
        // Theory content offers an empty list, and any other type offers the whole content list.
        // The current content is passed keyed by its id. currentContent must not be null here,
        // since it is dereferenced with !!.
        val contentTypeEnum =
            if (viewModel.currentContent?.contentType == ContentTypeEnum.THEORETICS) TabContentType.THEORY
            else TabContentType.QUESTION

        val list = if (contentTypeEnum == TabContentType.QUESTION) {
            viewModel.contents.value as ArrayList<ContentModel>?
        } else {
            arrayListOf()
        }

        val type = PickContentType.SELECTED.build(
            PickContentData(
                contentTypeEnum,
                list,
                viewModel.selectedContents,
                hashMapOf(Pair(viewModel.currentContent!!.id, viewModel.currentContent!!))
            )
        )
        val bottomSheetDialogFragment = PickContentBottomSheet()
        bottomSheetDialogFragment.arguments = Bundle()
        bottomSheetDialogFragment.arguments?.putSerializable(
            "KEY_PICK_TYPE",
            type
        )
        // The sheet's result comes back through this callback. onShareClick sets no callback.
        bottomSheetDialogFragment.pickListener = PickResultCallback(this, 25)
        bottomSheetDialogFragment.show(supportFragmentManager, "")
    }

    override fun onShareClick() {
        val contentTypeEnum =
            if (viewModel.currentContent?.contentType == ContentTypeEnum.THEORETICS) TabContentType.THEORY
            else TabContentType.QUESTION

        val list = if (contentTypeEnum == TabContentType.QUESTION) {
            viewModel.contents.value as ArrayList<ContentModel>?
        } else {
            arrayListOf()
        }

        val type = PickContentType.SHARE.build(
            PickContentData(
                contentTypeEnum,
                list,
                viewModel.selectedContents,
                hashMapOf(Pair(viewModel.currentContent!!.id, viewModel.currentContent!!))
            )
        )
        val bottomSheetDialogFragment = PickContentBottomSheet()
        bottomSheetDialogFragment.arguments = Bundle()
        bottomSheetDialogFragment.arguments?.putSerializable(
            "KEY_PICK_TYPE", type
        )
        bottomSheetDialogFragment.show(supportFragmentManager, "")
    }

    // The layout's list buttons: the content list opens the pick sheet, next questions scrolls to them.
    fun openContentList() = onSelectClick()

    /**
     * Scrolls the outer scroll view vertically to the next-questions list's top offset within its
     * parent.
     */
    fun openNextQuestions() = binding.scrollView.smoothScrollTo(0, binding.rvNextQuest.top)
}
