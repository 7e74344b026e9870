package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Base for layouts with one TextView and no bindable variables; TitleBinding extends it.
 */
public abstract class TextOnlyBinding extends androidx.databinding.p_2 {
    public final TextView textView;

    public static final int NO_ID = 0;

    public TextOnlyBinding(androidx.databinding.e_2 bindingComponent, View view,
                             TextView textView) {
        super(0, view, bindingComponent);
        this.textView = textView;
    }
}
