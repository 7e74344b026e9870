// Stand-in for a library internal (R8-named) that a merged handler holds on API 24+.
package h0;

public class o_2 {
}
