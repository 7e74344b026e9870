/*
 * Holds a dropdown spinner and the recycler view below it, with no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class SpinnerListBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public final PowerSpinnerView spinnerView;

    public SpinnerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                 RecyclerView recyclerView, PowerSpinnerView spinnerView) {
        // 0 observable slots, so no field changes reach this binding.
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.spinnerView = spinnerView;
    }
}
