/*
 * Abstract base holding a frame, a linear container, a recycler view and a shimmer view, along
 * with a ScanViewModel. getViewModel returns the stored model. setViewModel is left to the
 * concrete subclass, which must store the model in mViewModel and schedule a rebind.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.scan2.ScanViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class RecyclerShimmerBinding extends androidx.databinding.ViewDataBinding {

  public ScanViewModel mViewModel;

  public final FrameLayout frameContainer;

  public final LinearLayout linearContainer;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerView;

  public RecyclerShimmerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      FrameLayout frameContainer, LinearLayout linearContainer, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerView) {
    // Two observable slots are reserved; RecyclerKeyboardBinding registers pageNumberInput at 0
    // and canConfirm at 1.
    super(_bindingComponent, _root, 2);
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.recyclerView = recyclerView;
    this.shimmerView = shimmerView;
  }

  public ScanViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ScanViewModel viewModel);
}
