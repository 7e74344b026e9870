// Stand-in for the Facebook SDK's tooltip popup (not served): the window it shows in.
package app.tooltip;

import android.widget.PopupWindow;

public class TooltipPopup {
    public PopupWindow popupWindow;
}
