// Stand-in for the item type of the multi-level RecyclerView library (not served): a row at a
// nesting level.
package app.multilevel;

public class ExpandableItem {
    private final int level;

    public ExpandableItem(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
