// Stand-in for CameraX camera2's CameraCharacteristicsCompat (CameraX is not served): a = get.
package v;

import android.hardware.camera2.CameraCharacteristics;

public class k_2 {
    public final CameraCharacteristics characteristics;

    public k_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object a(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }
}
