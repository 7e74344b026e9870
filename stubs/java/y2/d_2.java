// Stand-in for an unidentified library's layout params under their R8 name y2.d_2, which R8
// merged into ScanOrderComparator (other variants order views by c); only the field read is kept.
package y2;

public class d_2 {
    public int c;
}
