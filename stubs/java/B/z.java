// Stand-in for CameraX's ReadableConfig default methods (CameraX is not served): each reads through
// the config's i() = getConfig; b(config, callback) has nothing to add here.
package B;

import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.r0_2;
import java.util.Set;

public final class z {
    private z() {}

    public static boolean a(r0_2 config, c_2 option) { return config.i().b(option); }

    public static void b(r0_2 config, Object callback) {}

    public static O_2 e(r0_2 config, c_2 option) { return config.i().a0(option); }

    public static Set<Object> g(r0_2 config, c_2 option) { return config.i().z(option); }

    public static Set<Object> l(r0_2 config) { return config.i().p(); }

    public static Object n(r0_2 config, c_2 option) { return config.i().o(option); }

    public static Object o(r0_2 config, c_2 option, Object valueIfMissing) { return config.i().b0(option, valueIfMissing); }

    public static Object p(r0_2 config, c_2 option, O_2 priority) { return config.i().f(option, priority); }
}
