/*
 * One global-layout listener shared by several views, with kind choosing the target type. Kind 0
 * sizes the result sheet's scroll view once the content has height. Kinds 1 and 2 only detach from
 * an anchor's view. Kinds 3 and 4 keep non-modal menus on screen while the anchor is shown, or
 * dismiss them when it is not. Kind 5 shows a spinner popup once and detaches, while other kinds
 * re-show or dismiss a spinner popup on every layout.
 */
package app.scan.result

import android.content.Context
import android.content.res.Resources
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.anchors.PopupAnchor
import app.anchors.TooltipAnchor
import app.colors.ColorCompat
import app.menu.CascadingMenu
import app.menu.MenuEntry
import app.menu.SingleMenu
import app.viewcompat.ViewAttachCompat
import app.viewcompat.ViewCompatState
import app.widget.DropDownSpinner
import app.widget.ObserverHelper
import app.widget.SpinnerLayoutHelper
import app.widget.SpinnerPopup

class LayoutListener(
    val target: Any?,
    val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val sheet = target as ScanResultSheet
                // Passes where the content height is still zero are skipped and the listener stays
                // attached. Once the content is measured, the setup runs and the listener removes
                // itself, so the setup happens only once.
                if (sheet.binding.sheetContent.height > 0) {
                    val params = sheet.binding.scrollView.layoutParams as FrameLayout.LayoutParams
                    val root = sheet.binding.g
                    val color = ColorCompat.getColor(sheet.requireActivity(), 2131099791)
                    root.setBackgroundColor(color)
                    sheet.binding.sheetContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val context: Context = sheet.requireActivity()
                    // Converts 20dp by hand as densityDpi / 160 * 20, so at 480 dpi the margin is
                    // 60 px.
                    val margin = (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 20.0f).toInt()
                    val heightPixels = Resources.getSystem().displayMetrics.heightPixels
                    // Example: screen height 2400, sheet top 1800 and margin 60 give a bottom
                    // margin of 540.
                    params.bottomMargin = heightPixels - sheet.binding.bottomSheet.top - margin
                    sheet.binding.scrollView.layoutParams = params
                }
            }

            1 -> (target as PopupAnchor).view.viewTreeObserver.removeGlobalOnLayoutListener(this)

            2 -> (target as TooltipAnchor).view.viewTreeObserver.removeGlobalOnLayoutListener(this)

            3 -> {
                val menu = target as CascadingMenu
                if (menu.isShowing()) {
                    val menus = menu.showingMenus
                    // An empty menu list is ignored. The first entry's modality decides for the
                    // whole cascade, and only non-modal menus are updated.
                    if (menus.size > 0 && !(menus[0] as MenuEntry).window.isModal) {
                        val anchor = menu.shownAnchorView
                        // While the anchor is shown, each entry window is shown again so it
                        // follows the anchor. A missing or hidden anchor dismisses the whole menu.
                        if (anchor != null && anchor.isShown) {
                            for (entry in menus) {
                                (entry as MenuEntry).window.show()
                            }
                        } else {
                            menu.dismiss()
                        }
                    }
                }
            }

            4 -> {
                val menu = target as SingleMenu
                if (menu.isShowing()) {
                    val popup = menu.popup
                    if (!popup.isModal) {
                        val anchor = menu.shownAnchorView
                        if (anchor != null && anchor.isShown) {
                            popup.show()
                        } else {
                            menu.dismiss()
                        }
                    }
                }
            }

            5 -> {
                val spinner = target as DropDownSpinner
                // The popup is shown only if it is not already showing, using the spinner's text
                // direction and alignment.
                if (!spinner.internalPopup.isShowing()) {
                    val textDirection = SpinnerLayoutHelper.textDirection(spinner)
                    val textAlignment = SpinnerLayoutHelper.textAlignment(spinner)
                    spinner.popup.show(textDirection, textAlignment)
                }
                // The listener removes itself either way, so this runs only on the first layout.
                val observer = spinner.viewTreeObserver
                if (observer != null) {
                    ObserverHelper.removeListener(observer, this)
                }
            }

            else -> {
                val popup = target as SpinnerPopup
                val view = popup.spinner
                val viewMap = ViewCompatState.viewMap
                // The popup stays open only while the spinner is attached and partly visible. In
                // that case its content width is recomputed before it is shown again; otherwise it
                // is dismissed. This listener is not removed here.
                if (ViewAttachCompat.isAttachedToWindow(view) && view.getGlobalVisibleRect(popup.visibleRect)) {
                    popup.computeContentWidth()
                    popup.show()
                } else {
                    popup.dismiss()
                }
            }
        }
    }

}
