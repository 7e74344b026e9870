// Stands for ActionMenuView's package-private fields that its own menu callback reads (R8 merged
// that callback into an app class): mOnMenuItemClickListener and mMenuBuilderCallback.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

public final class ActionMenuViewFields {
    private ActionMenuViewFields() {}

    public static ActionMenuView.OnMenuItemClickListener itemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }

    public static MenuBuilder.Callback menuCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }
}
