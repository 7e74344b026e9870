/*
 * Abstract base for a layout with a header TextView. It also holds two fields that
 * ClickableItemsBinding reads: mTextVisible, which decides the header's visibility, and mListener,
 * which receives item clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dialog.CategoryDialogFragment;

public abstract class ToggleTextBinding extends ViewDataBinding {
    public Boolean mTextVisible;
    public CategoryDialogFragment mListener;
    public final TextView headerText;

    public ToggleTextBinding(final DataBindingComponent component, final View view, final TextView headerText) {
        // Zero observed local fields, with the header text passed in by the subclass.
        super(component, view, 0);
        this.headerText = headerText;
    }
}
