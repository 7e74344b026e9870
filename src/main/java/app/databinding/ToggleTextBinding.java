package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.p_2;

import dialog.CategoryDialogFragment;

/**
 * Base binding for a header text whose visibility follows mTextVisible, with clicks handed to
 * mListener.
 */
public abstract class ToggleTextBinding extends p_2 {
    public Boolean mTextVisible;
    public CategoryDialogFragment mListener;
    public final TextView headerText;

    public ToggleTextBinding(final e_2 component, final View view, final TextView headerText) {
        super(0, view, component);
        this.headerText = headerText;
    }
}
