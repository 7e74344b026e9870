// Stands for AdMob's JSON writing helper (obfuscated, library internal): e() writes a map's entries
// into the open JSON object.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;
import java.io.IOException;
import java.util.Map;

public final class dc_2 {
    public static void e(JsonWriter writer, Map<?, ?> map) throws IOException {
        if (map == null) return;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            writer.name(String.valueOf(entry.getKey()));
            Object value = entry.getValue();
            if (value == null) writer.nullValue();
            else if (value instanceof Number) writer.value((Number) value);
            else if (value instanceof Boolean) writer.value((Boolean) value);
            else writer.value(String.valueOf(value));
        }
    }
}
