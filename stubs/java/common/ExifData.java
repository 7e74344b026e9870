// Stand-in for CameraX's ExifData.Builder (camera-core internal, not served): attributes = the
// tags set so far, setAttribute puts one.
package common;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExifData {
    public final Map<String, String> attributes = new LinkedHashMap<>();

    public void setAttribute(String name, String value, Map<String, String> into) {
        into.put(name, value);
    }
}
