/*
 * Abstract binding pairing a ProgressBar with a RecyclerView; it declares no variables and, per
 * the 0 in its super call, no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {


    public final ProgressBar progressBar;


    public final RecyclerView recyclerView;

    public ProgressListBinding(DataBindingComponent _bindingComponent, View _root,
        ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
