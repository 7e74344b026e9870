/*
 * Abstract binding for the home screen that exposes its views as final fields. These are an ad
 * banner and its container, an app bar with a toolbar and cart badge, six sections, a scroll view,
 * three lists, two shimmer placeholders, a slider, a progress view and several texts. A concrete
 * subclass supplies setModel, which takes a ScanViewModel. The constructor only stores references,
 * so all view lookup happens in the caller that builds the argument list.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ScanViewModel;

import com.daimajia.slider.library.SliderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.skydoves.progressview.ProgressView;

public abstract class HomeScreenBinding extends androidx.databinding.ViewDataBinding {
  public final AdView adView;

  public final android.widget.LinearLayout adContainer;

  public final com.google.android.material.appbar.AppBarLayout appBar;

  public final com.nex3z.notificationbadge.NotificationBadge cartBadge;

  public final android.widget.FrameLayout topFrame;

  public final View divider;

  public final FrameLayout sectionThree;

  public final FrameLayout sectionFour;

  public final LinearLayout sectionFive;

  public final FrameLayout sectionSix;

  public final NestedScrollView scrollView;

  public final LinearLayout sectionOne;

  public final FrameLayout sectionTwo;

  public final RecyclerView listOne;

  public final RecyclerView listTwo;

  public final RecyclerView listThree;

  public final ShimmerFrameLayout shimmerOne;

  public final ShimmerFrameLayout shimmerTwo;

  public final SliderLayout slider;

  public final androidx.appcompat.widget.Toolbar toolbar;

  public final AppCompatTextView titleText;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final AppCompatTextView subtitleText;

  public ScanViewModel model;

  public final com.skydoves.progressview.ProgressView progressView;

  /**
   * Arguments are matched by position, not by field order. For example, divider sits between
   * sectionThree and sectionFour. Many parameters share a type, including several FrameLayouts,
   * three RecyclerViews and four TextViews. A swapped argument therefore still compiles and binds
   * the wrong view.
   */
  public HomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      AdView adView_, android.widget.LinearLayout adContainer_,
      com.google.android.material.appbar.AppBarLayout appBar_,
      com.nex3z.notificationbadge.NotificationBadge cartBadge_,
      android.widget.FrameLayout topFrame_, android.widget.LinearLayout sectionOne_,
      FrameLayout sectionTwo_, FrameLayout sectionThree_, View divider_, FrameLayout sectionFour_,
      LinearLayout sectionFive_, FrameLayout sectionSix_, NestedScrollView scrollView_,
      ProgressView progressView, RecyclerView listOne_,
      RecyclerView listTwo_, RecyclerView listThree_, ShimmerFrameLayout shimmerOne_,
      ShimmerFrameLayout shimmerTwo_, SliderLayout slider_,
      androidx.appcompat.widget.Toolbar toolbar_, AppCompatTextView titleText_,
      TextView textOne_, TextView textTwo_, TextView textThree_, TextView textFour_,
      AppCompatTextView subtitleText_) {
    // The 5 is the count of observable local fields handed to ViewDataBinding.
    super(bindingComponent, root, 5);
    this.adView = adView_;
    this.adContainer = adContainer_;
    this.appBar = appBar_;
    this.cartBadge = cartBadge_;
    this.topFrame = topFrame_;
    this.divider = divider_;
    this.sectionThree = sectionThree_;
    this.sectionFour = sectionFour_;
    this.sectionFive = sectionFive_;
    this.sectionSix = sectionSix_;
    this.scrollView = scrollView_;
    this.sectionOne = sectionOne_;
    this.sectionTwo = sectionTwo_;
    this.listOne = listOne_;
    this.listTwo = listTwo_;
    this.listThree = listThree_;
    this.shimmerOne = shimmerOne_;
    this.shimmerTwo = shimmerTwo_;
    this.slider = slider_;
    this.toolbar = toolbar_;
    this.titleText = titleText_;
    this.textOne = textOne_;
    this.textTwo = textTwo_;
    this.textThree = textThree_;
    this.textFour = textFour_;
    this.subtitleText = subtitleText_;
    // The parameter shadows the field, so the this prefix is what makes this an assignment to the
    // field.
    this.progressView = progressView;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and when a rebind is
   * requested.
   */
  public abstract void setModel(ScanViewModel model);

}
