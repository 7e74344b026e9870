/*
 * Once the mobile ads SDK finishes initializing, installs a request configuration built from -1
 * and a one-entry test device list. The initialization status itself is not inspected.
 */
package app.ads

import adsdk.RequestSettings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val testDevices1 = ArrayList<String>()
        testDevices1.add("YOUR_TEST_DEVICE_ID")
        val testDeviceIds2 = ArrayList<String>()
        testDeviceIds2.clear()
        testDeviceIds2.addAll(testDevices1)
        // This applies to ad requests made after the callback runs.
        val requestConfiguration = RequestSettings(-1, testDeviceIds2)
        MobileAds.setRequestConfiguration(requestConfiguration)
    }
}
