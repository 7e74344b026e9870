package app.shape

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.perf.util.l_2

enum class ShapeType : Parcelable {
    CIRCLE,
    SQAURE;

    /**
     * The parcel holds nothing to describe, so this stays 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant name is written, so renaming CIRCLE or SQAURE changes what goes into a
        // parcel.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = l_2(5)
    }
}
