/*
 * Routes view clicks by kind: each kind casts owner to one screen type and acts on it, in most
 * cases by dismissing a dialog. Kind 0 pops the fragment back stack, 4 stores terms acceptance
 * before dismissing, 6 clears a text field, 7 resets a list controller, 8 toggles password
 * masking, 10 dismisses a parent bottom sheet, and 13 opens the scanner unless data is still
 * loading. Any kind other than 0 to 19 lands in the ActivityHistoryDialog branch, so an unexpected
 * kind with another owner throws ClassCastException.
 */
package webview

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.category.CategoryTabsDialog
import app.dialog.ActivityHistoryDialog
import app.dialog.ErrorDialogFragment
import app.dialog.EventResultDialogFragment
import app.dialog.InfoDialogFragment
import app.dialog.LoseDialogFragment
import app.dialog.SucceedDialog
import app.report2.ReportDialogFragment
import app.scan2.ScanDialogFragment
import app.ui.feedback.FeedbackDialogFragment
import app.ui.solver.CategoryFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.view.MainActivity
import com.jalbevan.giaibai.view.scan.ScanActivity
import dialog.CategoryDialogFragment
import dialogs.RewardDiamondDialog
import dialogs.RewardTicketDialog
import dialogs.SuggestDialog
import terms.TermsDialogFragment
import textinput.ClearableInput
import textinput.DataRepository
import textinput.ListController
import toast.ToastFactory

class ClickHandler(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (owner as WebViewFragment).parentFragmentManager.popBackStack()

            1 -> (owner as RewardDiamondDialog).dismiss()

            2 -> (owner as SuggestDialog).dismiss()

            3 -> (owner as RewardTicketDialog).dismiss()

            4 -> {
                val termsDialog = owner as TermsDialogFragment
                val preferences = termsDialog.userPrefs.sharedPref
                val editor = preferences.edit()
                // The flag is written with apply, which saves asynchronously, before dismiss() runs.
                editor.putBoolean("ok_term", true)
                editor.apply()
                termsDialog.dismiss()
            }

            5 -> (owner as ReportDialogFragment).dismiss()

            6 -> {
                val clearInput = owner as ClearableInput
                // Skipped entirely when input is null; refresh runs only after the text was
                // cleared.
                clearInput.input?.run {
                    text?.clear()
                    clearInput.refresh()
                }
            }

            7 -> (owner as ListController).reset()

            8 -> with(owner as DataRepository) {
                passwordField?.run {
                    // Changing the transformation method can move the cursor, so the position is
                    // saved first and restored below.
                    val cursorOffset = selectionEnd
                    transformationMethod =
                        if (transformationMethod is PasswordTransformationMethod) {
                            // Null removes masking so the password shows in plain text; the next
                            // click masks it again.
                            null
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                    // A negative offset means there was no selection, so nothing is restored.
                    if (cursorOffset >= 0) setSelection(cursorOffset)
                    refresh()
                }
            }
            9 -> (owner as CategoryTabsDialog).dismiss()

            10 -> {
                val parent = (owner as CategoryFragment).parentFragment
                // Does nothing when the fragment is not hosted inside a bottom sheet dialog.
                if (parent is BottomSheetDialogFragment) (parent as BottomSheetDialogFragment).dismiss()
            }

            11 -> (owner as FeedbackDialogFragment).dismiss()

            12 -> (owner as CategoryDialogFragment).dismiss()

            13 -> {
                val activity = owner as MainActivity
                // The toast shows while isLoading is true; the scanner opens only when it is false.
                if (BaseApplication.isLoading) {
                    ToastFactory.create(activity, "Dữ liệu cần tải xong để quét")
                        .show()
                } else {
                    activity.run {
                        val openBarcodeScannerIntent =
                            Intent(activity, ScanActivity::class.java).apply {
                                // Brings an existing ScanActivity to the front of the task instead
                                // of stacking a second one.
                                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            }
                        startActivity(openBarcodeScannerIntent)
                    }
                }
            }

            14 -> (owner as ScanDialogFragment).dismiss()

            15 -> (owner as ErrorDialogFragment).dismiss()

            16 -> (owner as EventResultDialogFragment).dismiss()

            17 -> (owner as InfoDialogFragment).dismiss()

            18 -> (owner as LoseDialogFragment).dismiss()

            19 -> (owner as SucceedDialog).dismiss()

            else -> (owner as ActivityHistoryDialog).dismiss()
        }
    }

}
