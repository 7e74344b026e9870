/*
 * Dialog fragment showing one activity-history entry: onCreateView inflates the layout, binds the
 * ActivityHistoryModel from the arguments and runs the bindings at once, and onStart then makes
 * the window transparent and full width. Title clicks go to a ClickHandler built with this dialog.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ActivityHistoryItemBinding
import com.jalbevan.giaibai.model.ActivityHistoryModel
import webview.ClickHandler

class ActivityHistoryDialog : DialogFragment() {
    lateinit var binding: ActivityHistoryItemBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // The title bar is dropped before any content is set, which requestFeature needs.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558534, null, false)
        binding.model = arguments?.getSerializable("KEY_USER_ACTIVITY_DETAIL") as ActivityHistoryModel?
        synchronized(binding) {
            // Setting the dirty bit directly makes executePendingBindings below bind the model
            // before the view is returned.
            binding.pendingFlags = binding.pendingFlags or 1L
        }
        binding.executePendingBindings()
        binding.titleView.setOnClickListener(ClickHandler(this, 20))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog the window is left as it is.
        val dialog = this.dialog ?: return
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
