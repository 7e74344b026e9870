/*
 * Abstract holder for a filter panel's views: an icon, a title and four radio options, plus a
 * ReportViewModel field for the bound data. The constructor stores each view exactly as passed and
 * observes no local fields. Subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.report2.ReportViewModel;

public abstract class FilterOptionsBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView icon;

  /**
   * Not assigned anywhere in this class, so it stays null until it is set from outside.
   */
  public ReportViewModel filter;

  public final android.widget.RadioButton option1;

  public final android.widget.RadioButton option2;

  public final android.widget.RadioButton option3;

  public final android.widget.RadioButton option4;

  public final TextView titleText;

  public FilterOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      androidx.appcompat.widget.AppCompatImageView icon_, TextView titleText_,
      android.widget.RadioButton option1_, android.widget.RadioButton option2_,
      android.widget.RadioButton option3_, android.widget.RadioButton option4_) {
    // Zero observable local fields.
    super(bindingComponent, root, 0);
    this.icon = icon_;
    this.titleText = titleText_;
    this.option1 = option1_;
    this.option2 = option2_;
    this.option3 = option3_;
    this.option4 = option4_;
  }

  /** The bound view at index 1, the icon. */
  public View getMboundView1() {
    return icon;
  }

  /** The bound view at index 2, the title. */
  public View getMboundView2() {
    return titleText;
  }
}
