package app.databinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.RefreshHandler;

/** A SwipeRefreshLayout listener that hands the refresh to its binding; sourceId names the view. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final RefreshHandler handler;
  final int sourceId;

  public RefreshListener(RefreshHandler handler, int sourceId) {
    this.handler = handler;
    this.sourceId = sourceId;
  }

  @Override
  public void onRefresh() {
    handler.onRefresh();
  }
}
