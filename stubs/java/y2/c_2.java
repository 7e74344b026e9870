// Stand-in for an unidentified library-internal type under its R8 name y2.c_2, which R8 merged
// into ScanOrderComparator (variant 2 orders these by b); only the field read is kept.
package y2;

public class c_2 {
    public int b;
}
