// Stand-in for an AdMob internal ad key (AdMob is not served); a = the key.
package ka;

public class c_2 {
    public Object a;
}
