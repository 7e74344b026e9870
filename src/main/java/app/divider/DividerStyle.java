/*
 * Chooses how DividerItemDecoration renders a divider: as drawable bounds or as a painted line.
 */
package app.divider;

public enum DividerStyle {
    DRAWABLE,
    PAINT,
    COLOR
}
