package com.jalbevan.giaibai.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The ViewPager inside the bottom sheets; its page listener asks it to lay out again on page changes. */
public class BottomSheetViewPager extends ViewPager {
  public BottomSheetViewPager(Context context) {
    super(context);
  }

  public BottomSheetViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
