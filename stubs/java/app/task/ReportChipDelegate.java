// Stand-in for Material's chip group internals (com.google.android.material.internal.CheckableGroup,
// package-private, not reachable): the group that a chip's internal checked listener reports to.
package app.task;

import com.google.android.material.chip.Chip;

public class ReportChipDelegate {
    public Object delegate;

    public boolean check(Chip chip) { return false; }

    public boolean uncheck(Chip chip, Object group) { return false; }

    public void notifyChanged() { }
}
