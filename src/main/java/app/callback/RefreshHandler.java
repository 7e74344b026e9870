package app.callback;

/** Takes the pull-to-refresh of a data binding's SwipeRefreshLayout. */
public interface RefreshHandler {
  void onRefresh();
}
