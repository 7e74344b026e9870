/*
 * Shows a dialog of tappable category items, highlights the item that matches the stored solver
 * class id, and reports the tapped item's RootClass to an optional SelectionListener before
 * closing. onCreateView reads the cancelable flag from the arguments, inflates the binding, pushes
 * the visibility and listener values into it, and then calls updateSelection. The binding must be
 * assigned before that call. onStart adjusts the window's background and size once the dialog
 * exists, and onViewCreated wires the header's click handler.
 */
package dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.RootClass
import app.databinding.ClickableItemsBinding
import app.databinding.ToggleTextBinding
import app.store.CaseInvoker
import lazyvalue.LazyValue
import app.data.repository.SelectionListener
import app.storage.UserPrefs
import app.support.LazyFactory
import webview.ClickHandler

class CategoryDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; requireBinding and updateSelection throw if they run before that.
     */
    lateinit var binding: ToggleTextBinding

    @JvmField
    val userPrefsLazy: LazyValue = LazyValue(CaseInvoker(this, 16))

    @JvmField
    var listener: SelectionListener? = null

    fun requireBinding(): ToggleTextBinding {
        return binding
    }

    // Marks the item whose tag matches the stored class id and binds this fragment as click listener.
    fun updateSelection() {
        // An id of zero or less means nothing is stored, so no item is marked. An id of 7 looks up
        // the view tagged "7".
        if ((userPrefsLazy.getValue() as UserPrefs).getSolverClassId() > 0) {
            requireBinding().root.findViewWithTag<TextView>((userPrefsLazy.getValue() as UserPrefs).getSolverClassId().toString()).isSelected = true
        }
        val clickableItemsBinding = requireBinding() as ClickableItemsBinding
        clickableItemsBinding.mListener = this
        // Setting the dirty bit under the binding's lock and then calling executePendingBindings
        // applies the new listener immediately.
        synchronized(clickableItemsBinding) {
            clickableItemsBinding.mDirtyFlags = clickableItemsBinding.mDirtyFlags or 2L
        }
        clickableItemsBinding.notifyPropertyChanged(46)
        clickableItemsBinding.executePendingBindings()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogOnCreateDialog = super.onCreateDialog(savedInstanceState)
        val window = dialogOnCreateDialog.window
        if (window != null) {
            window.requestFeature(1)
        }
        return dialogOnCreateDialog
    }

    override fun onClick(view: View?) {
        val tag = view?.tag
        // The tag must hold a decimal integer string, and the parsed id is looked up in the
        // application-wide RootClass map.
        val rootClass: RootClass? = BaseApplication.rootClassById.get(Integer.parseInt(tag.toString()))
        // An id with no matching RootClass leaves the dialog open and notifies no one.
        if (rootClass != null) {
            val selectionListener = this.listener
            if (selectionListener != null) {
                selectionListener.onSelected(rootClass)
            }
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = arguments
        // Without arguments, the dialog defaults to cancelable.
        val cancelable: Boolean = if (arguments != null) arguments.getBoolean("isCancelable") else true
        isCancelable = cancelable
        // The dialog may not exist yet here, so the flag is also kept on the fragment through
        // isCancelable.
        val dialog = this.dialog
        if (dialog != null) {
            dialog.setCancelable(cancelable)
        }
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558524, null, false)
        val clickableItemsBinding = requireBinding() as ClickableItemsBinding
        // Text visibility follows the cancelable flag that was just set.
        clickableItemsBinding.mTextVisible = isCancelable
        synchronized(clickableItemsBinding) {
            clickableItemsBinding.mDirtyFlags = clickableItemsBinding.mDirtyFlags or 1L
        }
        clickableItemsBinding.notifyPropertyChanged(15)
        clickableItemsBinding.executePendingBindings()
        updateSelection()
        return requireBinding().root
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Done in onStart because the dialog window exists by then.
                window.setBackgroundDrawable(ColorDrawable(0))
            }
            val window2 = dialog.window
            if (window2 != null) {
                window2.setLayout(-1, -2)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().headerText.setOnClickListener(ClickHandler(this, 12))
    }
}
