// Stand-in for an AdMob internal cache of loaded ads by unit id (AdMob is not served).
package app.adcache;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry {
    public final Map<String, app.admob.LoadedAd> ads = new HashMap<>();
}
