// Stands for SimpleCropView's CropImageView (com.isseiaoki:simplecropview), not served: an ImageView
// with only the members the app calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
  public CropImageView(Context context) {
    super(context);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
