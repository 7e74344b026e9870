// Stands for skydoves' ProgressView (com.github.skydoves:progressview), not served: a plain view that
// keeps its label, progress and highlighting, with only the members the app calls.
package com.skydoves.progressview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Setters only store values; unlike the library, nothing is drawn or animated and progress goes
 * unclamped.
 */
public class ProgressView extends FrameLayout {
  private CharSequence labelText;
  private float progress;
  private boolean highlighting;
  private Object onProgressClickListener;

  public ProgressView(Context context) {
    super(context);
  }

  public ProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CharSequence getLabelText() {
    return labelText;
  }

  public void setLabelText(CharSequence labelText) {
    this.labelText = labelText;
  }

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }

  public boolean getHighlighting() {
    return highlighting;
  }

  public void setHighlighting(boolean highlighting) {
    this.highlighting = highlighting;
  }

  public Object getOnProgressClickListener() {
    return onProgressClickListener;
  }

  public void setOnProgressClickListener(Object onProgressClickListener) {
    this.onProgressClickListener = onProgressClickListener;
  }
}
