// Stand-in for AdMob's client flag registry holder (zzba; library internal, not served):
// d = the instance, d.c = its flag reader, a(flag) = the flag's value (the shipped default).
package I3;

public class r_2 {
    public static final r_2 d = new r_2();
    public final Reader c = new Reader();

    public static class Reader {
        public Object a(Object flag) {
            return flag;
        }
    }
}
