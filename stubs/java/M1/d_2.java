// Stand-in for a Google Play services app-set client holder (play-services-appset is not served); e = the client.
package M1;

public class d_2 {
    public Object e;
}
