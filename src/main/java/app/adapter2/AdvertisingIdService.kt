/*
 * Wraps a remote binder as a client that reads an advertising identifier and a limit-ad-tracking
 * flag through synchronous transactions. Each getter obtains a request and a reply parcel, writes
 * the interface token, transacts, rethrows any remote exception via readException, reads the
 * result and recycles both parcels in finally, even when the call throws.
 */
package app.adapter2

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

internal class AdvertisingIdService(val remote: IBinder) : IInterface {
    val advertisingId: String?
        get() {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            return try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                remote.transact(1, data, reply, 0)
                reply.readException()
                reply.readString()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }

    override fun asBinder(): IBinder {
        return remote
    }

    val isLimitAdTrackingEnabled: Boolean
        get() {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            return try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                data.writeInt(1)
                remote.transact(2, data, reply, 0)
                reply.readException()
                val i = reply.readInt()
                // Any non-zero reply counts as enabled.
                i != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
}
