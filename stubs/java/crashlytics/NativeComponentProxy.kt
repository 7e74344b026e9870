// Stand-in for Crashlytics' native component deferred proxy (not served).
package crashlytics

import java.util.concurrent.atomic.AtomicReference

class NativeComponentProxy {
    @JvmField
    val component = AtomicReference<NativeComponentProxy?>()
}
