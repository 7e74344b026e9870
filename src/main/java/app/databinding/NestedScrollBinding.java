/*
 * Holds a scrolling layout (container, scroll view, title) for subclasses that bind a
 * DiamondViewModel. Subclasses implement setModel to store it in the protected mModel field, which
 * getModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diamond.DiamondViewModel;

public abstract class NestedScrollBinding extends ViewDataBinding {
  // views
  @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
  // variables
  @Nullable
  protected DiamondViewModel mModel;

  public NestedScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
      , @NonNull LinearLayout linearContainer
      , @NonNull NestedScrollView scrollView
      , @NonNull TextView titleText
      ) {
    // Reserves 5 local observable slots for subclasses.
    super(bindingComponent, root, 5);
        this.linearContainer = linearContainer;
        this.scrollView = scrollView;
        this.titleText = titleText;
  }

    /**
     * Implementations are expected to store into mModel so that getModel sees the value.
     */
    public abstract void setModel(@Nullable DiamondViewModel model);

    @Nullable
    public DiamondViewModel getModel() {
        // Null until a subclass's setModel assigns it.
        return mModel;
    }
}
