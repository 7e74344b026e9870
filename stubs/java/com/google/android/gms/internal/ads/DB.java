// Stands for an AdMob JSON-writable object (obfuscated, library internal).
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;
import java.io.IOException;

public interface DB {
    void g(JsonWriter writer) throws IOException;
}
