/*
 * Binds a report form whose two clickable views either dismiss it or submit a report.
 * ClickListener2 instances call back into onClick with ids 1 and 2. The report view model is kept
 * in the base class's filter and is read at click time, not bound into any view. A submit hides
 * the keyboard, shows loading and sends a repository report for the fragment's post, its answer,
 * or both. Each request's observer is added to the view model's disposables.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import app.base.LoadingFragment
import callback.ClickHandler
import callback.ClickListener2
import app.moderation.CallbackAdapter
import app.observers.CallbackObserver
import app.profile.CallbackDispatcher
import app.report2.ReportViewModel
import app.report2.ReportViewModelCallback
import app.support.ActivityUtils

/**
 * Slots 1 and 2 are the clickable views. Slots 3 to 6 are four radio buttons found through
 * CREATOR, and the base receives them in the order 5, 6, 4, 3.
 */
class AnswerItemBinding2 private constructor(view: View, bindings: Array<out Any?>) : FilterOptionsBinding(
    null,
    view,
    bindings[1] as AppCompatImageView?,
    bindings[2] as TextView?,
    bindings[5] as RadioButton?,
    bindings[6] as RadioButton?,
    bindings[4] as RadioButton?,
    bindings[3] as RadioButton?
), ClickHandler {
    /**
     * Starts with every bit set, so hasPendingBindings is true until bindings first run. Bit 2
     * marks a new view model and bit 4 a full rebind. All reads and writes happen under
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val answerClickListener: ClickListener2
    @JvmField
    val retryClickListener: ClickListener2

    /**
     * Maps the view tree into 7 slots: 0 is the root LinearLayout, 1 and 2 are the tagged
     * clickable views, and 3 to 6 come from the ids in CREATOR.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, CREATOR))

    init {
        mboundView1!!.tag = null
        mboundView2!!.tag = null
        (bindings[0] as LinearLayout).tag = null
        setRootTag(view)
        // These ids are the sourceId values onClick switches on: 2 submits and 1 dismisses.
        answerClickListener = ClickListener2(this, 2)
        retryClickListener = ClickListener2(this, 1)
        // Replaces the flags with the full-rebind bit, so the first executeBindings attaches both
        // listeners.
        invalidateAll()
    }

    override fun onClick(sourceId: Int, myView: View?) {
        when (sourceId) {
            1 -> {
                val job = filter
                if (job != null) {
                    job.view.dismiss()
                }
            }
            // Post and answer are checked independently. When both are set, two report requests go
            // out, each with its own showLoading call and observer. The keyboard is hidden before
            // either request starts.
            2 -> {
                val job = filter
                if (job != null) {
                    val fragment = job.view
                    ActivityUtils.hideKeyboard(fragment, fragment.view)
                    val post = fragment._post
                    if (post != null) {
                        val viewModel = fragment.viewModel
                        val reason = fragment.reportReason
                        val postId = post.id
                        (viewModel.view as LoadingFragment).showLoading()
                        val request = viewModel.repository.reportPost(reason, postId)
                        val onSuccess = CallbackAdapter(ReportViewModelCallback(viewModel, 2), 6)
                        val onError = CallbackDispatcher(ReportViewModelCallback(viewModel, 3), 27)
                        val observer = CallbackObserver(1, onSuccess, onError)
                        // The observer is added to disposables right after subscribing, so it is
                        // held with the view model's other subscriptions.
                        request.subscribe(observer)
                        viewModel.disposables.add(observer)
                    }
                    val answer = fragment._answer
                    if (answer != null) {
                        val viewModel = fragment.viewModel
                        val reason = fragment.reportReason
                        val answerId = answer.id
                        (viewModel.view as LoadingFragment).showLoading()
                        val request = viewModel.repository.reportAnswer(reason, answerId)
                        val onSuccess = CallbackAdapter(ReportViewModelCallback(viewModel, 0), 5)
                        val onError = CallbackDispatcher(ReportViewModelCallback(viewModel, 1), 26)
                        val observer = CallbackObserver(1, onSuccess, onError)
                        request.subscribe(observer)
                        viewModel.disposables.add(observer)
                    }
                }
            }
        }
    }

    /** The report view model (variable 47); it is kept in the base binding's filter. */
    var mViewModel: ReportViewModel?
        get() = filter
        set(value) {
            filter = value
        }

    /**
     * Any variable id other than 47 returns false. Example: after invalidateAll the flags are 4,
     * and setting the view model makes them 6. The next executeBindings clears both bits but acts
     * only on bit 4, because clicks read the view model directly.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 47) return false
        mViewModel = variable as ReportViewModel?
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(47)
        requestRebind()
        return true
    }

    /**
     * Overridden only to make the base method public.
     */
    public override fun requestRebind() {
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) { return true } }
        return false
    }

    /**
     * This binding registers no observable fields, so a field change never causes a rebind here.
     */
    override fun onFieldChange(fieldIndex: Int, source: Any?, propertyId: Int): Boolean {
        return false
    }

    /**
     * Copies and clears the flags under the lock, so a setVariable that runs at the same time
     * lands in the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 4L != 0L) {
            mboundView1!!.setOnClickListener(retryClickListener)
            mboundView2!!.setOnClickListener(answerClickListener)
        }
    }

    companion object {
        // views without binding expressions, mapped to their binding index
        @JvmField
        val CREATOR = SparseIntArray()

        /**
         * These entries fill slots 3 to 6, the radio buttons handed to the base class.
         */
        init {
            CREATOR.put(2131362505, 3)
            CREATOR.put(2131362504, 4)
            CREATOR.put(2131362501, 5)
            CREATOR.put(2131362502, 6)
        }
    }
}
