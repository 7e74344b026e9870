// Stands for PowerSpinner's PowerSpinnerView (com.skydoves:powerspinner), not served: a plain text
// view the layouts can hold; t and r are the last dismiss time and the debounce delay in ms.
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

  public long t;
  public long r = 300;
}
