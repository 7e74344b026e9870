/*
 * Holds a moderation card's four frames, icon, action row, container and divider, plus public
 * selected and postAction fields, and declares setSelected for a subclass to implement. The
 * constructor only stores the eight views and reports no observable fields, so nothing here reacts
 * when selected or postAction changes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.moderation.ModerationViewModel;

public abstract class FrameGridBinding extends ViewDataBinding {

  public Boolean selected;
  public ModerationViewModel postAction;
  public final FrameLayout frame1;
  public final FrameLayout frame2;
  public final FrameLayout frame3;
  public final FrameLayout frame4;
  public final AppCompatImageView icon;
  public final LinearLayout actionRow;
  public final ConstraintLayout container;
  public final View divider;

  public FrameGridBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final FrameLayout frameLayout,
      final FrameLayout frameLayout2,
      final FrameLayout frameLayout3,
      final FrameLayout frameLayout4,
      final AppCompatImageView appCompatImageView,
      final LinearLayout linearLayout,
      final ConstraintLayout constraintLayout,
      final View divider
  ) {
    super(bindingComponent, root, 0);
    this.frame1 = frameLayout;
    this.frame2 = frameLayout2;
    this.frame3 = frameLayout3;
    this.frame4 = frameLayout4;
    this.icon = appCompatImageView;
    this.actionRow = linearLayout;
    this.container = constraintLayout;
    this.divider = divider;
  }

  /**
   * Nothing in this class reads selected; the implementation decides how the card reflects it.
   */
  public abstract void setSelected(final Boolean p0);

}
