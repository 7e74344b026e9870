// Stands for PowerSpinner's PowerSpinnerView (com.skydoves:powerspinner), not served: a plain text
// view the layouts can hold, with no members beyond its constructors.
package com.skydoves.powerspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PowerSpinnerView extends AppCompatTextView {
  public PowerSpinnerView(Context context) {
    super(context);
  }

  public PowerSpinnerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
