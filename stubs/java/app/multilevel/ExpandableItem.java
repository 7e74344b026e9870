// Stand-in for the item type of the multi-level RecyclerView library (not served): a row at a
// nesting level, with its child rows.
package app.multilevel;

import java.util.List;

public class ExpandableItem {
    private int level;
    private List<ExpandableItem> children;

    public ExpandableItem(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<ExpandableItem> getChildren() {
        return children;
    }

    public void addChildren(List<ExpandableItem> children) {
        this.children = children;
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    private boolean expanded;
    private int position;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
