// Stand-in for CameraX's StreamSharingConfig (CameraX is not served): a use case config read
// from its options bundle.
package streamsharing;

import androidx.camera.core.impl.J0_2;
import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.P_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.l0_2;
import java.util.Set;

public class StreamSharingConfig implements J0_2<Object> {
    private final l0_2 config;

    public StreamSharingConfig(l0_2 config) {
        this.config = config;
    }

    @Override public P_2 i() { return config; }
    @Override public O_2 a0(c_2 option) { return config.a0(option); }
    @Override public boolean b(c_2 option) { return config.b(option); }
    @Override public Object b0(c_2 option, Object defaultValue) { return config.b0(option, defaultValue); }
    @Override public Object f(c_2 option, O_2 priority) { return config.f(option, priority); }
    @Override public Object o(c_2 option) { return config.o(option); }
    @Override public Set<Object> p() { return config.p(); }
    @Override public Set<Object> z(c_2 option) { return config.z(option); }
}
