// Stand-in for CameraX's MutableOptionsBundle (CameraX is not served): c = create, d = from,
// m = insertOption.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public class g0_2 extends l0_2 implements f0_2 {
    private g0_2() {
        super(new LinkedHashMap<>());
    }

    public static g0_2 c() {
        return new g0_2();
    }

    public static g0_2 d(P_2 config) {
        g0_2 bundle = new g0_2();
        if (config != null) {
            for (Object option : config.p()) {
                bundle.values.put((c_2) option, config.o((c_2) option));
            }
        }
        return bundle;
    }

    @Override
    public void m(c_2 option, Object value) {
        values.put(option, value);
    }

    /** insertOption with a priority (the stand-in keeps one value per option). */
    public void l(c_2 option, O_2 priority, Object value) {
        values.put(option, value);
    }
}
