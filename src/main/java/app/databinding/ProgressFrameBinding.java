package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.websearch.PrizeViewModel;

/**
 * Base holding one FrameLayout and the PrizeViewModel that drives it; PrizeContentBinding extends
 * it.
 */
public abstract class ProgressFrameBinding extends androidx.databinding.p_2 {
    public final FrameLayout frameLayout;
    public PrizeViewModel state;

    public ProgressFrameBinding(androidx.databinding.e_2 bindingComponent, View view,
                                FrameLayout frameLayout) {
        super(1, view, bindingComponent);
        this.frameLayout = frameLayout;
    }
}
