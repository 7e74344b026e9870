package callback;

import android.view.View;

/** Takes the clicks of a data binding's views, each tagged with the source id its ClickListener2 was given. */
public interface ClickHandler {
  void onClick(int sourceId, View view);
}
