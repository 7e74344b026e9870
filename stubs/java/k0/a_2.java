// Stand-in for an R8 outline host (R8-generated, no library serves it): m = the concatenation of four strings.
package k0;

public final class a_2 {
    public static String m(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
