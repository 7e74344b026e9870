// Stand-in for material's BottomSheetBehavior.StateSettlingTracker (private in material): the
// behavior it settles, its drag helper, the state it settles toward and whether a settle step is
// posted.
package app.tasks2;

import androidx.customview.widget.ViewDragHelper;

public class SettleTracker {
    public Object behavior;
    public ViewDragHelper dragHelper;
    public boolean posted;
    public int targetState;

    public void continueSettling(int state) {
        targetState = state;
    }
}
