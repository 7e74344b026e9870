/*
 * Abstract binding that stores the main screen's logo, content frame, divider, constraint layout
 * and bottom navigation view as public fields. It has no model and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavBinding extends ViewDataBinding {
  public final ImageView logo;

  public final FrameLayout contentFrame;

  public final View divider;

  public final ConstraintLayout mainLayout;

  public final BottomNavigationView bottomNav;

  public MainNavBinding(DataBindingComponent bindingComponent, View root, ImageView logo,
      FrameLayout contentFrame, View divider, ConstraintLayout mainLayout,
      BottomNavigationView bottomNav) {
    // Zero observable slots, matching MainActivityBinding, whose onFieldChange() returns false.
    super(bindingComponent, root, 0);
    this.logo = logo;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.mainLayout = mainLayout;
    this.bottomNav = bottomNav;
  }
}
