// Stand-in for kotlin-stdlib's internal Android SDK version probe (PlatformImplementations' ApiVersion,
// internal to the stdlib): sdkVersion = the running SDK level, or null off Android.
package platform

object AndroidVersion {
    @JvmField
    val sdkVersion: Int? = try {
        android.os.Build.VERSION.SDK_INT
    } catch (e: Throwable) {
        null
    }
}
