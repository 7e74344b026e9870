/*
 * Base for a layout made of a single bound TextView, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextOnlyBinding extends androidx.databinding.ViewDataBinding {
    public final TextView textView;

    public static final int NO_ID = 0;

    public TextOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                             TextView textView) {
        super(bindingComponent, view, 0);
        this.textView = textView;
    }

    /**
     * Returns the same textView field set by the constructor.
     */
    public final TextView getTvName() { return textView; }
}
