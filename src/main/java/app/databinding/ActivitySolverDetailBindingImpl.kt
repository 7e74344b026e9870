/*
 * Binds a solver-detail screen's views to a HomeUiState and routes taps on eleven of those views
 * to screen actions. Observable changes in the state raise bits in mDirtyFlags through
 * onFieldChange or setState. executeBindings then reads and clears those bits under a lock,
 * recomputes only the derived values whose mask is hit, and writes them to the views. A full
 * rebind from invalidateAll is the only path that attaches the text watcher and click listeners.
 * Each listener calls back into onClick with a fixed id, and onClick reaches the activity through
 * the state's navigator.
 */
package app.databinding

import actions.DialogAction
import app.adapters.BindingAdapters
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.impl.G_2
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.model.content.PickContentSelected
import app.model.content.PickType
import app.pick.PickDialogFragment
import app.solver2.HomeUiState
import databinding.ActivitySolverDetailBinding
import app.ui.feedback.FeedbackDialogFragment
import app.ui.feedback.FeedbackType
import callback.ClickHandler
import callback.ClickListener2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.enums.ContentTypeEnum
import com.jalbevan.giaibai.model.enums.TabContentType
import com.jalbevan.giaibai.view.custom.MathJaxWebView
import com.jalbevan.giaibai.view.scan.ScanActivity
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import dialogs.ActionsDialogFragment
import handlers.PickResultHandler
import listeners.TextAttrChangedListener
import toast.ToastFactory

/**
 * The super constructor receives the views at fixed slots of os, so these indices must match the
 * slots that sViewsWithIds assigns to the same ids.
 */
class ActivitySolverDetailBindingImpl private constructor(view: View, os: Array<Any?>) :
    ActivitySolverDetailBinding(
        null,
        view,
        os[23] as AdView,
        os[24] as MathJaxWebView,
        os[28] as AppCompatImageView,
        os[25] as RecyclerView,
        os[27] as RecyclerView,
        os[26] as RecyclerView,
        os[5] as NestedScrollView,
        os[4] as ShimmerFrameLayout,
        os[22] as LinearLayout
    ), ClickHandler {

    /**
     * mapBindings fills a 30-slot array. Views carrying binding tags land at their tag index, and
     * the views listed in sViewsWithIds land at the index stored for their id.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 30, null, sViewsWithIds))

    /**
     * Attached to mboundView1 only when executeBindings sees the full-rebind bit 0x80.
     */
    @JvmField
    val mboundView1TextAttrChanged: TextAttrChangedListener = TextAttrChangedListener(this, 22)

    /**
     * Bit layout: 0x1 documentName, 0x2 isLoading, 0x4 haveNextPage, 0x8 countTheoretic, 0x10
     * countListNextQuest, 0x20 havePrevContent, 0x40 state replaced, 0x80 full rebind. Every
     * access goes through synchronized(this), because change callbacks and executeBindings can run
     * on different threads.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mboundView1: TextView
    @JvmField
    val mboundView10: TextView
    @JvmField
    val mboundView11: TextView
    @JvmField
    val mboundView12: View
    @JvmField
    val mboundView13: TextView
    @JvmField
    val mboundView14: TextView
    @JvmField
    val mboundView15: TextView
    @JvmField
    val mboundView16: CardView
    @JvmField
    val mboundView17: AppCompatImageView
    @JvmField
    val mboundView18: LinearLayout
    @JvmField
    val mboundView19: AppCompatImageView
    @JvmField
    val mboundView2: AppCompatImageView
    @JvmField
    val mboundView20: AppCompatImageView
    @JvmField
    val mboundView3: AppCompatImageView
    @JvmField
    val mboundView6: LinearLayout
    @JvmField
    val mboundView7: LinearLayout
    @JvmField
    val mboundView8: View
    @JvmField
    val mboundView9: LinearLayout
    /**
     * Each field holds one listener instance, so repeated full rebinds reattach the same objects
     * instead of allocating new ones.
     */
    @JvmField
    val mCallback7: ClickListener2
    @JvmField
    val mCallback2: ClickListener2
    @JvmField
    val mCallback10: ClickListener2
    @JvmField
    val mCallback4: ClickListener2
    @JvmField
    val mCallback3: ClickListener2
    @JvmField
    val mCallback11: ClickListener2
    @JvmField
    val mCallback5: ClickListener2
    @JvmField
    val mCallback8: ClickListener2
    @JvmField
    val mCallback6: ClickListener2
    @JvmField
    val mCallback1: ClickListener2
    @JvmField
    val mCallback9: ClickListener2

    /**
     * Each view is cast from its os slot and its tag is cleared, so the binding tags used for
     * lookup do not stay on the views.
     */
    init {
        (os[0] as LinearLayout).setTag(null)
        mboundView1 = os[1] as TextView
        mboundView1.setTag(null)
        mboundView10 = os[10] as TextView
        mboundView10.setTag(null)
        mboundView11 = os[11] as TextView
        mboundView11.setTag(null)
        mboundView12 = os[12] as View
        mboundView12.setTag(null)
        mboundView13 = os[13] as TextView
        mboundView13.setTag(null)
        mboundView14 = os[14] as TextView
        mboundView14.setTag(null)
        mboundView15 = os[15] as TextView
        mboundView15.setTag(null)
        mboundView16 = os[16] as CardView
        mboundView16.setTag(null)
        mboundView17 = os[17] as AppCompatImageView
        mboundView17.setTag(null)
        mboundView18 = os[18] as LinearLayout
        mboundView18.setTag(null)
        mboundView19 = os[19] as AppCompatImageView
        mboundView19.setTag(null)
        mboundView2 = os[2] as AppCompatImageView
        mboundView2.setTag(null)
        mboundView20 = os[20] as AppCompatImageView
        mboundView20.setTag(null)
        mboundView3 = os[3] as AppCompatImageView
        mboundView3.setTag(null)
        mboundView6 = os[6] as LinearLayout
        mboundView6.setTag(null)
        mboundView7 = os[7] as LinearLayout
        mboundView7.setTag(null)
        mboundView8 = os[8] as View
        mboundView8.setTag(null)
        mboundView9 = os[9] as LinearLayout
        mboundView9.setTag(null)
        scrollView.setTag(null)
        shimmerSolverDetail.setTag(null)
        // Ties the root view to this binding object.
        setRootTag(view)
        // Each id passed here selects a branch in onClick and must stay in step
        // with it.
        mCallback7 = ClickListener2(this, 7)
        mCallback2 = ClickListener2(this, 2)
        mCallback10 = ClickListener2(this, 10)
        mCallback4 = ClickListener2(this, 4)
        mCallback3 = ClickListener2(this, 3)
        mCallback11 = ClickListener2(this, 11)
        mCallback5 = ClickListener2(this, 5)
        mCallback8 = ClickListener2(this, 8)
        mCallback6 = ClickListener2(this, 6)
        mCallback1 = ClickListener2(this, 1)
        mCallback9 = ClickListener2(this, 9)
        // Marks a full rebind, so the first executeBindings() sets text, visibility, alpha and listeners on
        // every view.
        invalidateAll()
    }

    /**
     * Assigns rather than ORs, because 0x80 belongs to every mask in executeBindings and already
     * forces every value to be recomputed. Any other bits would add nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings().
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x40 is part of every derived-value mask, so replacing the state recomputes everything
     * except the listener attachment, which needs 0x80.
     */
    override fun setState(newState: HomeUiState?) {
        this.state = newState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }

    /**
     * localFieldId matches the first argument passed to updateRegistration in executeBindings(): 0 documentName, 1 isLoading, 2
     * haveNextPage, 3 countTheoretic, 4 countListNextQuest, 5 havePrevContent. Only fieldId 0
     * marks a change; any other id returns false and leaves the flags alone.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeDocument(fieldId)
            }
            1 -> {
                return onChangeSelected(fieldId)
            }
            2 -> {
                return onChangeProgress(fieldId)
            }
            3 -> {
                return onChangeLoadingState(fieldId)
            }
            4 -> {
                return onChangeContentCount(fieldId)
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Each of these five helpers sets the bit for its field when fieldId is 0 and reports whether
     * it did. onFieldChange uses that result to decide whether a rebind is needed.
     */
    fun onChangeDocument(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeSelected(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onChangeProgress(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onChangeLoadingState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    fun onChangeContentCount(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs after requestRebind. It recomputes values only for the dirty groups and touches only
     * the views whose mask is hit.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // With a null state, every field read below yields null. safeUnbox then turns that into
        // false or 0, so a null state shows the not-loading, no-next-page and empty-list
        // appearance.
        val viewModel = state
        var prevAlpha = 0.0f
        var documentName: String?
        var contentVisibility: Int
        var nextAlpha: Float
        var theoreticEmptyVisibility: Int
        var theoreticMoreVisibility: Int
        var noNextQuestVisibility: Int
        var relatedTitle: String?
        var theoreticsVisibility: Int
        var nextQuestVisibility: Int
        var loadingVisibility: Int
        // 0xff covers all eight bits. When none is set, the defaults in the outer else are used,
        // but no view setter below runs either, because each setter is guarded by a mask inside
        // 0xff.
        if ((dirtyFlags and 0xffL) != 0L) {
            // 0xc1 means documentName changed, the state was replaced, or a full rebind was
            // requested. The same three-part pattern, own bit plus 0x40 plus 0x80, governs each
            // mask below.
            if ((dirtyFlags and 0xc1L) != 0L) {
                val documentNameField = viewModel?.documentName
                // updateRegistration moves the listener for slot 0 to the new field object. That
                // keeps later changes to this field flowing into onFieldChange with localFieldId
                // 0.
                updateRegistration(0, documentNameField)
                documentName = documentNameField?.get() as String?
            } else {
                documentName = null
            }
            // 0xfe is any bit except documentName, so detailState is read only when one of its own
            // fields or a wider change needs it.
            if ((dirtyFlags and 0xfeL) != 0L) {
                val detailState = viewModel?.detailState
                val loadingFlags = dirtyFlags and 0xc2L
                // The zero placeholders in this else branch and the ones that follow are never
                // applied. The setters that would use them check the same mask that skipped the
                // computation.
                if (loadingFlags != 0L) {
                    val isLoadingField = detailState?.isLoading
                    updateRegistration(1, isLoadingField)
                    val isLoading = ViewDataBinding.safeUnbox(isLoadingField?.get() as Boolean?)
                    if (loadingFlags != 0L) {
                        // These bits are ORed only into the local copy, since mDirtyFlags was
                        // already cleared above.
                        dirtyFlags = dirtyFlags or if (isLoading) 526336L else 263168L
                    }
                    // Example: isLoading true makes the shimmer VISIBLE and both the card and the
                    // scroll view GONE. false swaps them.
                    loadingVisibility = if (isLoading) View.VISIBLE else View.GONE
                    contentVisibility = if (isLoading) View.GONE else View.VISIBLE
                } else {
                    contentVisibility = 0
                    loadingVisibility = 0
                }
                val nextFlags = dirtyFlags and 0xc4L
                if (nextFlags != 0L) {
                    val haveNextPageField = detailState?.haveNextPage
                    updateRegistration(2, haveNextPageField)
                    val haveNextPage = ViewDataBinding.safeUnbox(haveNextPageField?.get() as Boolean?)
                    if (nextFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (haveNextPage) 32768L else 16384L
                    }
                    // Example: haveNextPage false gives 0.2, which dims the next arrow
                    // (mboundView20) while it stays visible and clickable.
                    nextAlpha = if (haveNextPage) 1.0f else 0.2f
                } else {
                    nextAlpha = 0.0f
                }
                val theoreticFlags = dirtyFlags and 0xc8L
                if (theoreticFlags != 0L) {
                    val countTheoreticField = detailState?.countTheoretic
                    updateRegistration(3, countTheoreticField)
                    val countTheoretic = ViewDataBinding.safeUnbox(countTheoreticField?.get() as Int?)
                    // Example: countTheoretic 0 shows the empty text and hides the more link. 2
                    // hides both. 5 hides the empty text and shows the more link, since only
                    // counts above 3 count as many.
                    val hasTheoretic = countTheoretic != 0
                    val hasManyTheoretic = countTheoretic > 3
                    if (theoreticFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (hasTheoretic) 33554432L else 16777216L
                    }
                    if ((dirtyFlags and 0xc8L) != 0L) {
                        dirtyFlags = dirtyFlags or if (hasManyTheoretic) 512L else 256L
                    }
                    theoreticEmptyVisibility = if (hasTheoretic) View.GONE else View.VISIBLE
                    theoreticMoreVisibility = if (hasManyTheoretic) View.VISIBLE else View.GONE
                } else {
                    theoreticMoreVisibility = 0
                    theoreticEmptyVisibility = 0
                }
                val nextQuestFlags = dirtyFlags and 0xd0L
                if (nextQuestFlags != 0L) {
                    val countListNextQuestField = detailState?.countListNextQuest
                    updateRegistration(4, countListNextQuestField)
                    // A null count unboxes to 0, so it shows the no-next-question view
                    // (mboundView11) and hides mboundView10.
                    val hasNextQuest = ViewDataBinding.safeUnbox(countListNextQuestField?.get() as Int?) > 0
                    if (nextQuestFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (hasNextQuest) 8519680L else 4259840L
                    }
                    nextQuestVisibility = if (hasNextQuest) View.VISIBLE else View.GONE
                    noNextQuestVisibility = if (hasNextQuest) View.GONE else View.VISIBLE
                } else {
                    nextQuestVisibility = 0
                    noNextQuestVisibility = 0
                }
                val prevFlags = dirtyFlags and 0xe0L
                if (prevFlags != 0L) {
                    val havePrevContentField = detailState?.havePrevContent
                    updateRegistration(5, havePrevContentField)
                    val havePrevContent = ViewDataBinding.safeUnbox(havePrevContentField?.get() as Boolean?)
                    if (prevFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (havePrevContent) 8192L else 4096L
                    }
                    // Computed only inside the detailState block. It is applied to the previous
                    // arrow only under mask 0xe0, which always passes through that block.
                    prevAlpha = if (havePrevContent) 1.0f else 0.2f
                }
            } else {
                theoreticMoreVisibility = 0
                contentVisibility = 0
                theoreticEmptyVisibility = 0
                nextQuestVisibility = 0
                noNextQuestVisibility = 0
                nextAlpha = 0.0f
                loadingVisibility = 0
            }
            // relatedTitle and theoreticsVisibility depend only on currentContent. currentContent
            // is not observed, so they refresh only when the state is replaced or on a full
            // rebind.
            val contentFlags = dirtyFlags and 0xc0L
            if (contentFlags != 0L) {
                var isTheoretics = true
                val content: ContentModel?
                if (viewModel != null) {
                    val name = viewModel.currentContent?.document?.name
                    // The check against the document name ignores case. A null currentContent,
                    // document or name selects the second title.
                    relatedTitle = if (name != null && name.contains("văn", true)) {
                        "Soạn văn khác"
                    } else {
                        "Lý thuyết liên quan"
                    }
                    content = viewModel.currentContent
                } else {
                    content = null
                    relatedTitle = null
                }
                // A null content also counts as non-theoretics. Example: a null state or a
                // question-type item leaves the related block VISIBLE, while a THEORETICS item
                // hides it.
                if (content?.contentType != ContentTypeEnum.THEORETICS) {
                    isTheoretics = false
                }
                if (contentFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isTheoretics) 2097152L else 1048576L
                }
                theoreticsVisibility = if (isTheoretics) View.GONE else View.VISIBLE
            } else {
                theoreticsVisibility = 0
                relatedTitle = null
            }
        } else {
            theoreticsVisibility = 0
            loadingVisibility = 0
            relatedTitle = null
            documentName = null
            theoreticMoreVisibility = 0
            nextQuestVisibility = 0
            contentVisibility = 0
            theoreticEmptyVisibility = 0
            prevAlpha = 0.0f
            noNextQuestVisibility = 0
            nextAlpha = 0.0f
        }
        // Each setter block below uses the same mask that computed its values, so every group of
        // views updates independently.
        if ((dirtyFlags and 0xc1L) != 0L) {
            BindingAdapters.setText(mboundView1, documentName)
        }
        // 0x80 is set only by invalidateAll(), so the text watcher and every click listener are attached on a
        // full rebind, not on each state change.
        if ((dirtyFlags and 0x80L) != 0L) {
            BindingAdapters.setTextWatcher(mboundView1, mboundView1TextAttrChanged)
            mboundView10.setOnClickListener(mCallback5)
            mboundView14.setOnClickListener(mCallback6)
            mboundView16.setOnClickListener(mCallback7)
            mboundView17.setOnClickListener(mCallback8)
            mboundView18.setOnClickListener(mCallback9)
            mboundView19.setOnClickListener(mCallback10)
            mboundView2.setOnClickListener(mCallback1)
            mboundView20.setOnClickListener(mCallback11)
            mboundView3.setOnClickListener(mCallback2)
            mboundView6.setOnClickListener(mCallback3)
            mboundView7.setOnClickListener(mCallback4)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            mboundView10.setVisibility(nextQuestVisibility)
            mboundView11.setVisibility(noNextQuestVisibility)
        }
        // mboundView8, mboundView9 and mboundView12 share one visibility value, so they always
        // appear or disappear together.
        if ((dirtyFlags and 0xc0L) != 0L) {
            mboundView12.setVisibility(theoreticsVisibility)
            BindingAdapters.setText(mboundView13, relatedTitle)
            mboundView8.setVisibility(theoreticsVisibility)
            mboundView9.setVisibility(theoreticsVisibility)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            mboundView14.setVisibility(theoreticMoreVisibility)
            mboundView15.setVisibility(theoreticEmptyVisibility)
        }
        // The card and scroll view take the inverse of the shimmer's visibility, so exactly one of
        // the loading and content areas shows.
        if ((dirtyFlags and 0xc2L) != 0L) {
            mboundView16.setVisibility(contentVisibility)
            scrollView.setVisibility(contentVisibility)
            shimmerSolverDetail.setVisibility(loadingVisibility)
        }
        // setAlpha is skipped on build SDK levels below 11.
        if ((dirtyFlags and 0xe0L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            mboundView17.setAlpha(prevAlpha)
        }
        if ((dirtyFlags and 0xc4L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            mboundView20.setAlpha(nextAlpha)
        }
    }

    /**
     * Always returns false, so any variable set by id is rejected; the state can be supplied only
     * through setState.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    // Listener Stub Implementations
    override fun onClick(sourceId: Int, view: View?) {
        // Every branch does nothing when state is null. Otherwise it casts the navigator to
        // SolverDetailActivity, which throws ClassCastException for any other navigator type.
        when (sourceId) {
            1 -> {
                val viewModel = state
                if (viewModel != null) {
                    val activity = viewModel.getNavigator() as SolverDetailActivity
                    val action = DialogAction(21)
                    ActionsDialogFragment(action).show(activity.supportFragmentManager, "")
                }
            }
            // Ids 2 and 4 run the same action, as do ids 5 and 9, so two different views trigger
            // each of these two actions.
            2 -> {
                val viewModel = state
                if (viewModel != null) {
                    (viewModel.getNavigator() as SolverDetailActivity).openContentList()
                }
            }
            3 -> {
                val viewModel = state
                if (viewModel != null) {
                    val activity = viewModel.getNavigator() as SolverDetailActivity
                    val feedbackType = FeedbackType.CONTENT
                    val contentId = activity.viewModel.currentContent?.id
                    val dialog = FeedbackDialogFragment()
                    val bundle = Bundle()
                    // A missing current content id is sent as -1 under the CONTENT_ID key.
                    bundle.putInt("CONTENT_ID", contentId ?: -1)
                    bundle.putSerializable("FEEDBACK_TYPE", feedbackType)
                    dialog.arguments = bundle
                    dialog.show(activity.supportFragmentManager, "")
                }
            }
            4 -> {
                val viewModel = state
                if (viewModel != null) {
                    (viewModel.getNavigator() as SolverDetailActivity).openContentList()
                }
            }
            5 -> {
                val viewModel = state
                if (viewModel != null) {
                    (viewModel.getNavigator() as SolverDetailActivity).openNextQuestions()
                }
            }
            6 -> {
                val viewModel = state
                if (viewModel != null) {
                    val activity = viewModel.getNavigator() as SolverDetailActivity
                    val currentContent = activity.viewModel.currentContent
                    // The tab type decides the list given to the picker. QUESTION passes the
                    // activity's contentList value, which may be null, and THEORY passes a new
                    // empty list.
                    val tabContentType = if (currentContent?.contentType == ContentTypeEnum.THEORETICS) {
                        TabContentType.THEORY
                    } else {
                        TabContentType.QUESTION
                    }
                    val list: ArrayList<ContentModel>? = if (tabContentType == TabContentType.QUESTION) {
                        @Suppress("UNCHECKED_CAST")
                        activity.viewModel.contentList.value as ArrayList<ContentModel>?
                    } else {
                        ArrayList()
                    }
                    // The non-null assertions throw NullPointerException when there is no current
                    // content, so this action needs a loaded item. The selected map holds just
                    // that item under its id.
                    val contentId = activity.viewModel.currentContent?.id!!
                    val selected = hashMapOf(Pair(contentId, activity.viewModel.currentContent!!))
                    val pickType = PickType.SELECTED.build(
                        PickContentSelected(
                            TabContentType.THEORY,
                            list,
                            activity.viewModel.theoryContents,
                            selected
                        )
                    )
                    val dialog = PickDialogFragment()
                    dialog.arguments = Bundle()
                    dialog.arguments?.putSerializable("KEY_PICK_TYPE", pickType)
                    // The handler is assigned before show() so it is already in place when the
                    // dialog opens.
                    dialog.pickListener = PickResultHandler(activity, 24)
                    dialog.show(activity.supportFragmentManager, "")
                }
            }
            7 -> {
                val viewModel = state
                if (viewModel != null) {
                    val activity = viewModel.getNavigator() as SolverDetailActivity
                    val binding = activity.binding
                    // post() queues the runnable on the scroll view's message queue, so it runs on
                    // the UI thread after the current click handling returns.
                    val scrollAction = G_2(activity, 21)
                    binding.scrollView.post(scrollAction)
                }
            }
            8 -> {
                val viewModel = state
                if (viewModel != null) {
                    val activityViewModel = (viewModel.getNavigator() as SolverDetailActivity).viewModel
                    @Suppress("UNCHECKED_CAST")
                    val list = activityViewModel.contentList.value as ArrayList<ContentModel>?
                    if (list != null) {
                        // Example: in a list of 3 with the current item at index 2, index 1
                        // becomes current and loads. At index 0, or when the item is absent (-1),
                        // nothing happens.
                        val index = list.indexOf(activityViewModel.currentContent)
                        if (index > 0) {
                            val previous = list[index - 1]
                            // The current item is set before loadContent runs, so loading starts
                            // with the new item already recorded as current.
                            activityViewModel.setCurrentContent(previous)
                            activityViewModel.loadContent(previous)
                        }
                    }
                }
            }
            9 -> {
                val viewModel = state
                if (viewModel != null) {
                    (viewModel.getNavigator() as SolverDetailActivity).openNextQuestions()
                }
            }
            10 -> {
                val viewModel = state
                if (viewModel != null) {
                    val context: Context = viewModel.getNavigator() as SolverDetailActivity
                    // While the application-wide loading flag is set, only a message toast appears
                    // and no scan screen opens.
                    if (BaseApplication.isLoading) {
                        ToastFactory.create(context, "Dữ liệu cần tải xong để quét").show()
                    } else {
                        val intent = Intent(context, ScanActivity::class.java)
                        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing ScanActivity in the
                        // task to the front instead of stacking a new instance.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        context.startActivity(intent)
                    }
                }
            }
            11 -> {
                val viewModel = state
                if (viewModel != null) {
                    val activityViewModel = (viewModel.getNavigator() as SolverDetailActivity).viewModel
                    @Suppress("UNCHECKED_CAST")
                    val list = activityViewModel.contentList.value as ArrayList<ContentModel>?
                    if (list != null) {
                        val index = list.indexOf(activityViewModel.currentContent)
                        // Example: in a list of 3, index 0 moves to 1 and index 2 does nothing. An
                        // empty list gives indexOf -1, which equals size - 1, so nothing happens
                        // there either.
                        if (index != list.size - 1) {
                            val next = list[index + 1]
                            activityViewModel.setCurrentContent(next)
                            activityViewModel.loadContent(next)
                        }
                    }
                }
            }
        }
    }

    /**
     * The table is filled once when the class loads, before any constructor calls mapBindings with
     * it.
     */
    companion object {
        // Views found by id instead of by binding tag, mapped to their binding index
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.home_card_view, 21)
            sViewsWithIds.put(R.id.fab_go_down, 22)
            sViewsWithIds.put(R.id.solver_detail_ad, 23)
            sViewsWithIds.put(R.id.tv_content, 24)
            sViewsWithIds.put(R.id.rv_giai_bai, 25)
            sViewsWithIds.put(R.id.rv_tabs, 26)
            sViewsWithIds.put(R.id.rv_heading, 27)
            sViewsWithIds.put(R.id.image_scan, 28)
            sViewsWithIds.put(R.id.ll_bottom_nav, 29)
        }
    }
}
