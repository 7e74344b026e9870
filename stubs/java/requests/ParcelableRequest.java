// Stands for a play-services request parcelable (library internal).
package requests;

import android.os.Parcel;

public class ParcelableRequest {
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
