package callback;

import android.view.View;

/** A view's click listener that hands the click to its binding with a fixed source id. */
public final class ClickListener2 implements View.OnClickListener {
  final ClickHandler handler;
  final int sourceId;

  public ClickListener2(ClickHandler handler, int sourceId) {
    this.handler = handler;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    handler.onClick(sourceId, view);
  }
}
