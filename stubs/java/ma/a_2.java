// Stand-in for an AdMob internal loaded-ad cache (AdMob is not served); b = ads by key.
package ma;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public final Map<Object, Object> b = new HashMap<>();
}
