// Stand-in for an AdMob internal query-info holder (AdMob is not served); a = the request agent.
package ja;

public class a_2 {
    public String a;
}
