package device

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Sends this device's push token to the backend once the token task completes. */
interface DeviceRegistrar {
    val apiService: Lazy<*>
    val disposables: CompositeDisposable
}
