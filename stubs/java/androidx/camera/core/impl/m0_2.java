// Stand-in for CameraX's PreviewConfig (CameraX is not served): the preview use case's options,
// read through the bundle it is made from.
package androidx.camera.core.impl;

import java.util.Set;

public class m0_2 implements J0_2<B.Y_2> {
    private final l0_2 config;

    public m0_2(l0_2 config) {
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
