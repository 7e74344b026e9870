// Stands for PowerSpinner's PowerSpinnerView (com.skydoves:powerspinner), not served: a plain text
// view the layouts can hold, with its popup settings; k = the popup window, j = the popup's
// binding (e = its body frame).
package com.skydoves.powerspinner;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;
import android.widget.PopupWindow;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class PowerSpinnerView extends AppCompatTextView {
  public static class PopupBinding {
    public final FrameLayout e;

    PopupBinding(Context context) {
      e = new FrameLayout(context);
    }
  }

  public int spinnerPopupWidth = Integer.MIN_VALUE;
  public int spinnerPopupHeight = Integer.MIN_VALUE;
  public int spinnerPopupElevation = 4;
  public int spinnerPopupBackgroundColor = 65555;
  public boolean showDivider;
  public int dividerSize = 2;
  public int dividerColor = 0xffffffff;
  public RecyclerView spinnerRecyclerView;
  // t, r: the last dismiss time and the debounce delay in ms.
  public long t;
  public long r = 300;
  public PopupWindow k;
  public PopupBinding j;

  private void init(Context context) {
    j = new PopupBinding(context);
    spinnerRecyclerView = new RecyclerView(context);
    j.e.addView(spinnerRecyclerView);
    k = new PopupWindow(j.e, -2, -2);
  }

  public PowerSpinnerView(Context context) {
    super(context);
    init(context);
  }

  public PowerSpinnerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }
}
