// Stand-in for an obfuscated AdMob handler (library internal, not served): j takes a parsed
// message map, its targets and a name.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public class Ed {
    public void j(Map map, List targets, String name) {
    }
}
