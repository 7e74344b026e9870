// Stand-in for the Facebook SDK's suggested-events view walker (not served): the clickable views
// under a root and their texts.
package app.suggest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public final class ViewScanner {
    private ViewScanner() {
    }

    public static List<View> collectViews(View root) {
        List<View> views = new ArrayList<>();
        if (root.isClickable()) {
            views.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(collectViews(group.getChildAt(i)));
            }
        }
        return views;
    }

    public static String getText(View view) {
        return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
    }
}
