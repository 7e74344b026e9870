/*
 * Routes a click to one of many unrelated behaviours using the integer kind given at construction,
 * and casts the untyped target to whatever that kind expects. A target of the wrong type for its
 * kind fails with ClassCastException only when clicked, not at construction. Kinds 0, 3 and 6 go
 * through SafeRunner: they skip the work while it is blocked and report throwables instead of
 * propagating them. The other kinds let exceptions escape onClick. Only kinds 5, 9 and 10 look at
 * the clicked view.
 */
package app.adapter2

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.actions.ViewTask
import app.bottomnav.BottomMenuBarView
import app.bridge.ProgressClickBridge
import app.colors.ColorHolder
import app.dialog.DialogController
import app.home.HomeFragment
import app.home.SlideContent
import app.login.LoginDialog
import app.mode.ModeSession
import app.navigation.MenuBarItemView
import app.navigation.MenuBarView
import app.prompt.DialogOwner
import app.safety.SafeRunner
import app.spinner.SpinnerShowTask
import app.support.ActivityUtils
import app.toast.ToastFactory
import app.ui.animation.ModalSheetDialog
import app.ui.progress.ProgressView
import app.widget.SlideView
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.datepicker.MaterialDatePicker
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.view.scan.ScanActivity
import com.skydoves.powerspinner.PowerSpinnerView

// Handles clicks for several kinds of targets, chosen by kind.
class ClickHandler(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * The source argument is ignored; this constructor always produces kind 13, which falls
     * through to the else branch.
     */
    constructor(target: SlideView, source: SlideView) : this(target, 13)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // While blocked, the cancel is skipped entirely; a throwable from cancel is
                // reported rather than rethrown.
                if (!SafeRunner.isBlocked(this)) {
                    try {
                        (target as WebPromptDialog).cancel()
                    } catch (t: Throwable) {
                        SafeRunner.report(this, t)
                    }
                }
            }
            1 -> {
                val dialog = target as ModalSheetDialog
                // Only a cancelable, showing dialog reacts. The theme attribute is read once and
                // cached through canceledOnTouchOutsideSet, and it defaults to true when the theme
                // leaves it unset.
                if (dialog.cancelable && dialog.isShowing) {
                    if (!dialog.canceledOnTouchOutsideSet) {
                        val array = dialog.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        dialog.canceledOnTouchOutside = array.getBoolean(0, true)
                        array.recycle()
                        dialog.canceledOnTouchOutsideSet = true
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel()
                    }
                }
            }
            2 -> {
                val spinner = target as PowerSpinnerView
                val adapter = spinner.spinnerRecyclerView.adapter
                // A missing adapter ignores the click. Otherwise, l being false with at least one
                // item picks SpinnerShowTask, and every other case picks ViewTask kind 5.
                if (adapter != null) {
                    // Both actions are debounced by the spinner's interval.
                    if (!spinner.l && adapter.itemCount > 0) {
                        val showTask = SpinnerShowTask(spinner, 0, 0)
                        val currentTimeMillis = System.currentTimeMillis()
                        // Example: with t at 1000 and r at 300, a click at 1200 is dropped, while
                        // a click at 1301 runs the task and moves t to 1301.
                        if (currentTimeMillis - spinner.t > spinner.r) {
                            spinner.t = currentTimeMillis
                            showTask.invoke()
                        }
                    } else {
                        val otherTask = ViewTask(spinner, 5)
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - spinner.t > spinner.r) {
                            spinner.t = currentTimeMillis
                            otherTask.invoke()
                        }
                    }
                }
            }
            3 -> {
                // Same guard as kind 0: blocked clicks are skipped, and a failure in handleCancel
                // is reported.
                if (!SafeRunner.isBlocked(this)) {
                    try {
                        (target as LoginDialog).handleCancel()
                    } catch (t: Throwable) {
                        SafeRunner.report(this, t)
                    }
                }
            }
            4 -> {
                val progressView = target as ProgressView
                // The flag is flipped before the listener is read, so the callback receives the
                // new state. The listener must be a ProgressClickBridge whose callback takes a
                // Boolean.
                progressView.highlighting = !progressView.highlighting
                val onProgressClickListener = progressView.onProgressClickListener
                if (onProgressClickListener != null) {
                    val highlighting = progressView.highlighting
                    val bridge = onProgressClickListener as ProgressClickBridge
                    @Suppress("UNCHECKED_CAST")
                    (bridge.callback as (Boolean) -> Unit).invoke(highlighting)
                }
            }
            5 -> {
                // The clicked view itself must be a MenuBarItemView, since its itemData is what
                // gets acted on.
                val itemData = (v as MenuBarItemView).itemData
                val menuView: MenuBarView = target as BottomMenuBarView
                // When performItemAction returns false, the item is checked directly.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true)
                }
            }
            6 -> {
                // Dismissal is skipped while blocked, and any failure is reported instead of
                // thrown.
                if (!SafeRunner.isBlocked(this)) {
                    try {
                        (target as DialogOwner).dialog.dismiss()
                    } catch (t: Throwable) {
                        SafeRunner.report(this, t)
                    }
                }
            }
            7 -> {
                val calendar = target as MaterialCalendar<*>
                val selector = calendar.g
                val year = MaterialCalendar.CalendarSelector.YEAR
                // Toggles the selector held in g between YEAR and DAY; any other value is left
                // unchanged.
                if (selector == year) {
                    calendar.setSelector(MaterialCalendar.CalendarSelector.DAY)
                } else if (selector == MaterialCalendar.CalendarSelector.DAY) {
                    calendar.setSelector(year)
                }
            }
            8 -> {
                val picker = target as MaterialDatePicker<*>
                val button: Button = picker.J
                picker.r()
                throw NullPointerException()
            }
            9 -> {
                val controller = target as DialogController
                var message: Message? = null
                // Only the first button that matches v and has a stored message gets a copy from
                // Message.obtain, so the stored template survives for later clicks. A message with
                // what 1 carrying the dialog is then sent to the controller's handler on every
                // click, even when no button matched.
                if (v === controller.positiveButton && controller.positiveMessage != null) {
                    message = Message.obtain(controller.positiveMessage)
                } else if (v === controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage)
                } else if (v === controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage)
                }
                message?.sendToTarget()
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget()
            }
            10 -> {
                // The view's tag must hold the row's Int position. The previous index is looked up
                // before selectedColor changes, so both rows redraw; for example, with index 2
                // selected, a click on position 5 refreshes rows 2 and 5.
                val position = v.tag as Int
                val holder = target as ColorHolder
                val color = holder.adapter.colors[position] as String
                val adapter = holder.adapter
                val previousIndex = adapter.colors.indexOf(adapter.selectedColor)
                adapter.selectedColor = color
                adapter.notifyItemChanged(previousIndex)
                adapter.notifyItemChanged(position)
            }
            11 -> (target as ModeSession).finish()
            12 -> {
                // When N or its currentItem is null, nothing is collapsed.
                val presenter = (target as Toolbar).N
                val item = presenter?.currentItem
                item?.collapseActionView()
            }
            else -> {
                // Also reached by kind 13. Without a binding the click is ignored; otherwise the
                // payload must be a HomeFragment and the extra must be a SlideContent.
                val binding = (target as SlideView).binding
                if (binding != null) {
                    val homeFragment = binding.payload as HomeFragment
                    when (binding.extra as SlideContent) {
                        SlideContent.WEB_SITE -> {
                            val activity = homeFragment.activity
                            if (activity != null) {
                                // The URL comes from a string resource and is opened only while
                                // the fragment is attached to an activity.
                                ActivityUtils.openUrl(activity, homeFragment.requireActivity().getString(2131952072))
                            }
                        }
                        SlideContent.SCAN -> {
                            val context: Context = homeFragment.requireActivity()
                            // While BaseApplication reports data still loading, a toast is shown
                            // instead of starting the scan screen.
                            if (BaseApplication.isDataLoading) {
                                ToastFactory.make(
                                    context,
                                    "D\u1eef li\u1ec7u c\u1ea7n t\u1ea3i xong \u0111\u1ec3 qu\u00e9t",
                                ).show()
                            } else {
                                val intent = Intent(context, ScanActivity::class.java)
                                intent.flags = 131072
                                context.startActivity(intent)
                            }
                        }
                        SlideContent.FAN_PAGE -> {
                            val activity = homeFragment.activity
                            if (activity != null) {
                                ActivityUtils.openUrl(activity, homeFragment.requireActivity().getString(2131952063))
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
