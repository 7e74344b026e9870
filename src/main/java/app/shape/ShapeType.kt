/*
 * Parcels each constant as its name string and restores it with valueOf.
 */
package app.shape

import android.os.Parcel
import android.os.Parcelable

enum class ShapeType : Parcelable {
    CIRCLE,
    SQAURE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = object : Parcelable.Creator<ShapeType> {
            // A null string throws at !!, and a name matching no constant makes valueOf throw
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ShapeType>(size)
        }
    }
}
