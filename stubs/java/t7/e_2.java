// Stand-in for an unidentified library-internal type under its R8 name t7.e_2, which R8 merged
// into ScanOrderComparator (variant 1 orders these by d); only the field read is kept.
package t7;

public class e_2 {
    public int d;
}
