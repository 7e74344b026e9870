// Stand-in for AdMob's request configuration (R8 name RequestSettings), built from the tag-for-child setting
// and the test device ids; ad networks are not rebuilt.
package adsdk;

import java.util.List;

public class RequestSettings {
    public RequestSettings(int tagForChildDirectedTreatment, List<String> testDeviceIds) {
    }
}
