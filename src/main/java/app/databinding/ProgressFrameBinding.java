/*
 * Base for a layout whose frame layout is driven by a PrizeViewModel held in the public state
 * field.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import app.websearch.PrizeViewModel;

public abstract class ProgressFrameBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frameLayout;
    public PrizeViewModel state;

    public ProgressFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                FrameLayout frameLayout) {
        // One observable slot, which PrizeContentBinding uses for the prize LiveData.
        super(bindingComponent, view, 1);
        this.frameLayout = frameLayout;
    }
}
