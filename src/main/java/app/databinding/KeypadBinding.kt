/*
 * Connects a numeric keypad dialog of twelve controls (ten digit keys, a backspace frame and a
 * close button) to a ScanViewModel. The binding observes no fields. Its only bound work is
 * attaching one ClickListener2 per control during the first full refresh. All behaviour then
 * happens in onClick, which maps the listener id to an action on whatever mViewModel holds at
 * click time. Setting the view model marks a dirty bit but changes no view, so the keypad can
 * exist before its model does, and clicks before then do nothing.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener2
import app.scan2.ScanViewModel

/**
 * The 0 passed to ViewDataBinding is the number of observed local fields, which is why
 * onFieldChange always returns false.
 */
class KeypadBinding private constructor(root: View, bindings: Array<Any?>) : ViewDataBinding(null, root, 0), ClickHandler {
    val closeButton: TextView
    val key0Button: TextView
    val key1Button: TextView
    val key2Button: TextView
    val key3Button: TextView
    val key4Button: TextView
    val key5Button: TextView
    val key6Button: TextView
    val key7Button: TextView
    val key8Button: TextView
    val key9Button: TextView
    val backspaceButton: FrameLayout
    val key1Listener: ClickListener2
    val key0Listener: ClickListener2
    val closeListener: ClickListener2
    val backspaceListener: ClickListener2
    val key8Listener: ClickListener2
    val key9Listener: ClickListener2
    val key6Listener: ClickListener2
    val key7Listener: ClickListener2
    val key4Listener: ClickListener2
    val key5Listener: ClickListener2
    val key2Listener: ClickListener2
    val key3Listener: ClickListener2

    var mViewModel: ScanViewModel? = null
    /**
     * 0x1 marks a new view model and 0x2 a full refresh; only 0x2 leads to any view update.
     */
    var mDirtyFlags: Long = -1

    /**
     * 13 slots: index 0 is the root, 1 close, 2 to 10 the digits 1 to 9, 11 the digit 0, 12
     * backspace.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, null))

    init {
        (bindings[0] as LinearLayout).setTag(null)
        this.closeButton = bindings[1] as TextView
        this.closeButton.setTag(null)
        this.key0Button = bindings[11] as TextView
        this.key0Button.setTag(null)
        this.key1Button = bindings[2] as TextView
        this.key1Button.setTag(null)
        this.key2Button = bindings[3] as TextView
        this.key2Button.setTag(null)
        this.key3Button = bindings[4] as TextView
        this.key3Button.setTag(null)
        this.key4Button = bindings[5] as TextView
        this.key4Button.setTag(null)
        this.key5Button = bindings[6] as TextView
        this.key5Button.setTag(null)
        this.key6Button = bindings[7] as TextView
        this.key6Button.setTag(null)
        this.key7Button = bindings[8] as TextView
        this.key7Button.setTag(null)
        this.key8Button = bindings[9] as TextView
        this.key8Button.setTag(null)
        this.key9Button = bindings[10] as TextView
        this.key9Button.setTag(null)
        this.backspaceButton = bindings[12] as FrameLayout
        this.backspaceButton.setTag(null)
        setRootTag(root)
        // listeners
        key1Listener = ClickListener2(this, 2)
        // Each listener id equals its view's binding index, so key0Button (index 11) reports 11,
        // and onClick turns that into append(0).
        key0Listener = ClickListener2(this, 11)
        closeListener = ClickListener2(this, 1)
        backspaceListener = ClickListener2(this, 12)
        key8Listener = ClickListener2(this, 9)
        key9Listener = ClickListener2(this, 10)
        key6Listener = ClickListener2(this, 7)
        key7Listener = ClickListener2(this, 8)
        key4Listener = ClickListener2(this, 5)
        key5Listener = ClickListener2(this, 6)
        key2Listener = ClickListener2(this, 3)
        key3Listener = ClickListener2(this, 4)
        // Runs after every listener exists, because the pass it schedules hands them all to their
        // views.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; a pending 0x1 is dropped, which changes nothing since
            // executeBindings never acts on it.
            mDirtyFlags = 0x2L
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
        var variableSet = true
        when (variableId) {
            // 47 is the same id notifyPropertyChanged reports in setViewModel; any other id is
            // refused with false.
            47 -> {
                setViewModel(variable as ScanViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    fun setViewModel(ViewModel: ScanViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Notifies listeners on this binding that variable 47 changed, then schedules a pass that
        // only clears the flags unless a full refresh is also pending.
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set during the pass start a new
            // one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The listeners are final fields, so attaching them once on a full refresh is enough.
        if (dirtyFlags and 0x2L != 0L) {
            // handler bindings
            closeButton.setOnClickListener(closeListener)
            key9Button.setOnClickListener(key9Listener)
            key0Button.setOnClickListener(key0Listener)
            backspaceButton.setOnClickListener(backspaceListener)
            key1Button.setOnClickListener(key1Listener)
            key2Button.setOnClickListener(key2Listener)
            key3Button.setOnClickListener(key3Listener)
            key4Button.setOnClickListener(key4Listener)
            key5Button.setOnClickListener(key5Listener)
            key6Button.setOnClickListener(key6Listener)
            key7Button.setOnClickListener(key7Listener)
            key8Button.setOnClickListener(key8Listener)
        }
    }

    // sourceViewId is the id each ClickListener2 was created with in init
    override fun onClick(sourceViewId: Int, callbackArg: View) {
        // Written only by the backspace branch; it stays null for every other id.
        var KotlinView2backspace: String? = null
        // Digit ids are offset by one from the digit they append: ids 2 to 10 append 1 to 9, and
        // id 11 appends 0. With no view model set, every branch does nothing.
        when (sourceViewId) {
            1 -> {
                val Kotlin2 = mViewModel
                Kotlin2?.let {
                    // Closing dismisses the dialog the view model holds, not anything owned by the
                    // binding.
                    val KotlinView1 = Kotlin2.dialog
                    KotlinView1.dismiss()
                }
            }
            2 -> {
                val KotlinView2 = mViewModel
                KotlinView2?.append(1)
            }
            3 -> {
                val KotlinView2 = mViewModel
                KotlinView2?.append(2)
            }
            4 -> {
                val KotlinView2 = mViewModel
                KotlinView2?.append(3)
            }
            5 -> {
                val KotlinView2 = mViewModel
                KotlinView2?.append(4)
            }
            6 -> {
                val KotlinView2 = mViewModel
                KotlinView2?.append(5)
            }
            7 -> {
                val KotlinView2 = mViewModel
                KotlinView2?.append(6)
            }
            8 -> {
                val KotlinView2 = mViewModel
                KotlinView2?.append(7)
            }
            9 -> {
                val KotlinView2 = mViewModel
                KotlinView2?.append(8)
            }
            10 -> {
                val KotlinView2 = mViewModel
                KotlinView2?.append(9)
            }
            11 -> {
                val KotlinView2 = mViewModel
                KotlinView2?.append(0)
            }
            12 -> {
                // removes the last character of the page number input
                val KotlinView2 = mViewModel
                KotlinView2?.let {
                    val BanpermissionKotlin2 = KotlinView2.pageNumberInput
                    val currentValue = BanpermissionKotlin2.get() as String?
                    val KotlinView2length: Int
                    // A null input counts as length 0, so backspace on null or empty text changes
                    // nothing.
                    KotlinView2length = if (currentValue != null) currentValue.length
                    else 0
                    if (KotlinView2length > 0) {
                        val latestValue = BanpermissionKotlin2.get() as String?
                        if (latestValue != null) {
                            // Example: "305" has length 3, so substring(0, 2) stores "30"; a
                            // single "7" becomes "".
                            KotlinView2backspace = latestValue.substring(0, KotlinView2length - 1)
                        }
                        // Setting the observable field notifies its own observers; this binding
                        // registers none, so no rebind follows here.
                        BanpermissionKotlin2.set(KotlinView2backspace)
                    }
                }
            }
        }
    }
}
