/*
 * Binds a feedback form (a close icon, a text input and a submit button) to a FeedbackViewModel
 * whose observable content controls whether the submit button is active. The constructor captures
 * the tagged views, creates one click listener per button and marks everything dirty.
 * executeBindings then reads and clears mDirtyFlags under the lock and updates only the views
 * whose bits are set. Content changes come back through onFieldChange, and textWatcher is
 * registered as the input's text-change listener. Clicks arrive in onClick, which looks up
 * mViewModel at click time and does nothing while it is null.
 */
package app.databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickHandler
import callback.ClickListener2
import app.repository.SolverRepository
import app.observers.CallbackObserver
import app.rx.RxSchedulers
import app.support.ActivityUtils
import app.ui.DialogHelper
import app.ui.feedback.FeedbackViewModel
import app.dispatch2.DispatchHandler
import com.jalbevan.giaibai.BR

/**
 * The 1 passed to ViewDataBinding is the number of observed local fields; only id 0, the view
 * model's content, is ever registered.
 */
class FeedbackBinding private constructor(root: View, bindings: Array<Any?>) : ViewDataBinding(null, root, 1), ClickHandler {
    val closeButton: AppCompatImageView
    val submitButton: TextView
    val inputField: EditText
    val closeListener: ClickListener2
    val submitListener: ClickListener2
    /**
     * Passed in the last slot of setTextWatcher, the one the library calls after each text change,
     * so it runs on every edit of inputField.
     */
    val textWatcher: DispatchHandler

    var mViewModel: FeedbackViewModel? = null
    /**
     * Pending work as bits: 0x1 content changed, 0x4 view model replaced, 0x8 full refresh; it is
     * read and written only inside synchronized(this).
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings returns 4 slots indexed by each view's binding tag: 0 the root layout, 1 close,
     * 2 input, 3 submit.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, null))

    init {
        this.closeButton = bindings[1] as AppCompatImageView
        this.submitButton = bindings[3] as TextView
        this.textWatcher = DispatchHandler(this, 26)
        mDirtyFlags = -1
        // Each view's binding tag is cleared once the view has been captured in a field.
        this.closeButton.setTag(null)
        this.submitButton.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.inputField = bindings[2] as EditText
        this.inputField.setTag(null)
        setRootTag(root)
        // listeners
        closeListener = ClickListener2(this, 1)
        // The ids 1 and 2 given to the listeners are the values onClick switches on.
        submitListener = ClickListener2(this, 2)
        // Must come after every field is assigned, because the pass it schedules touches all of
        // them.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x8 lies inside every mask executeBindings tests, so no
            // pending update is lost.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * Accepts only whole-object notifications (BR._all); a true return makes ViewDataBinding
     * schedule a rebind with bit 0x1 set.
     */
    private fun onFieldChangeBool(localFieldId: Int, `object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all)
            return false

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local id 0 is the content field registered in executeBindings; other ids are
            // ignored.
            0 -> return onFieldChangeBool(localFieldId, `object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    public override fun executeBindings() {
        var usePoint1: Long
        var viewModel = false
        var Kotlin2 = false
        val f: Float
        var Banpermission: String? = null
        synchronized(this) {
            // Copying and clearing the flags in one locked step means changes arriving during the
            // rest of the pass set fresh bits and cause another pass.
            usePoint1 = mDirtyFlags
            mDirtyFlags = 0
        }
        val KotlinView1 = mViewModel
        // 0xd is 0x1|0x4|0x8: a content change, a new view model or a full refresh.
        if (usePoint1 and 0xdL != 0L) {
            val BanpermissionKotlin = if (KotlinView1 != null) KotlinView1.content
            else null
            // Moves the observer onto the current content field, or onto nothing when the view
            // model is null, so onFieldChange follows the model in use.
            updateRegistration(0, BanpermissionKotlin)
            if (BanpermissionKotlin != null) {
                Banpermission = BanpermissionKotlin.get() as String?
            }
            // Trace: content "" makes Kotlin2 true and viewModel false, giving a disabled button
            // at alpha 0.5. "hi" gives an enabled button at 1.0. A null content leaves Kotlin2
            // false, so the button is enabled at 1.0.
            if (Banpermission != null) {
                Kotlin2 = Banpermission.isEmpty()
            }
            viewModel = !Kotlin2
            if (usePoint1 and 0xdL != 0L) {
                usePoint1 = if (viewModel) usePoint1 or 0x20L
                else usePoint1 or 0x10L
            }
            f = if (viewModel) 1.0f
            else 0.5f
        } else {
            f = 0.0f
        }
        // Listeners never change after init, so they are attached only on a full refresh.
        if (usePoint1 and 0x8L != 0L) {
            // handler bindings
            closeButton.setOnClickListener(closeListener)
            submitButton.setOnClickListener(submitListener)
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textWatcher)
        }
        if (usePoint1 and 0xdL != 0L) {
            submitButton.setEnabled(viewModel)
            TextViewBindingAdapter.setText(inputField, Banpermission)
            // View.setAlpha exists only from API 11 on.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                submitButton.setAlpha(f)
            }
        }
    }

    // sourceViewId is the id each ClickListener2 was created with in init
    override fun onClick(sourceViewId: Int, callbackArg: View) {
        when (sourceViewId) {
            1 -> {
                val Kotlin2 = mViewModel
                Kotlin2?.let {
                    val Banmodelfragment = Kotlin2.view
                    Banmodelfragment.dismiss()
                }
            }
            2 -> {
                // sends the feedback, hides the keyboard and shows a thank-you dialog
                val KotlinView1 = mViewModel
                KotlinView1?.let {
                    val KotlinView1Fragment = KotlinView1.view
                    // The send goes through the fragment's own view model, which supplies the
                    // repository, the category id, the content and the disposables.
                    val KotlinView2 = KotlinView1Fragment.viewModel
                    val KotlinView2RepositoryLazy = KotlinView2.repositoryLazy
                    val KotlinView2value = KotlinView2RepositoryLazy.value
                    val KotlinView2repository = KotlinView2value as SolverRepository
                    val KotlinView2CategoryId = KotlinView2.categoryId
                    val KotlinView2Content = KotlinView2.content
                    val contentValue = KotlinView2Content.get() as String?
                    val KotlinView2content: String
                    // A null content is sent as an empty string.
                    KotlinView2content = contentValue ?: ""
                    val KotlinView2reportContent = KotlinView2repository.reportContent(1, KotlinView2CategoryId, KotlinView2content)
                    val KotlinView2mainSchedulers = RxSchedulers.mainScheduler
                    val KotlinView2errorConsumers = RxSchedulers.errorConsumer
                    val KotlinView2observer = CallbackObserver(1, KotlinView2mainSchedulers, KotlinView2errorConsumers)
                    KotlinView2reportContent.subscribe(KotlinView2observer)
                    // Adding the observer to the view model's disposables ties the subscription to
                    // that model.
                    KotlinView2.disposables.add(KotlinView2observer)
                    ActivityUtils.hideKeyboard(KotlinView1Fragment, KotlinView1Fragment.getView())
                    val KotlinView1Feedbackmodelutils4 = DialogHelper.gson
                    val BanKotlinFeedbackActivity1 = KotlinView1Fragment.requireActivity()
                    val KotlinView1DispatchHandler1 = DispatchHandler(KotlinView1Fragment, 29)
                    // The dialog appears right after subscribing; nothing here waits for the
                    // report's result.
                    DialogHelper.showSucceed(BanKotlinFeedbackActivity1, "Cám ơn bạn\nÝ kiến của bạn đã được ghi nhận.", KotlinView1DispatchHandler1)
                }
            }
        }
    }

    /** The dialog's state; a new one refreshes the views (bit 0x4). */
    var viewModel: FeedbackViewModel?
        get() = mViewModel
        set(value) {
            mViewModel = value
            // ORed so that bits already pending survive; 0x4 is inside the 0xd mask, so the next
            // pass rereads content.
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            requestRebind()
        }
}
