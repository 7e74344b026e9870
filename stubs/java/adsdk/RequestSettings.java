// Stand-in for AdMob's request configuration (R8 name RequestSettings): the tag-for-child setting and the
// test device ids; ad networks are not rebuilt.
package adsdk;

import java.util.List;

public class RequestSettings {
    public final int tagForChildDirectedTreatment;
    public final List<String> testDeviceIds;

    public RequestSettings(int tagForChildDirectedTreatment, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.testDeviceIds = testDeviceIds;
    }
}
