// Stand-in for an AdMob internal loaded ad (AdMob is not served).
package na;

public class f_2 {
}
