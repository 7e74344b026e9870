// Stand-in for material's BottomSheetBehavior.StateSettlingTracker (private in material): the
// behavior it settles, the state it settles toward and whether a settle step is posted.
package app.tasks2;

public class SettleTracker {
    public Object behavior;
    public boolean posted;
    public int targetState;

    public void continueSettling(int state) {
        targetState = state;
    }
}
