// Stand-in for the Facebook SDK's sensitive-view filter (not served): password fields are left out.
package app.privacy;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

public final class ViewFilter {
    private ViewFilter() {
    }

    public static boolean isExcluded(View view) {
        return view instanceof EditText
                && (((EditText) view).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
