// Stand-in for the snap helper's scroll listener inside androidx.recyclerview (SnapHelper's
// private listener, not exposed by the served library): once a scroll that moved the list comes
// to rest, the list is scrolled so that the helper's snap view sits on its target.
package androidx.recyclerview.widget;

public class q_2 extends RecyclerView.OnScrollListener {
    private final SnapHelper helper;
    private boolean scrolled;

    public q_2(SnapHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
            scrolled = false;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) return;
            android.view.View view = helper.findSnapView(layoutManager);
            if (view == null) return;
            int[] distance = helper.calculateDistanceToFinalSnap(layoutManager, view);
            if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                recyclerView.smoothScrollBy(distance[0], distance[1]);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0) scrolled = true;
    }
}
