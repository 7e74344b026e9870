// Stand-in for a CameraX use-case config (CameraX is not served): a ReadableConfig; h0 = its
// target-class option.
package androidx.camera.core.impl;

public interface v_2 extends r0_2 {
    c_2 h0 = new c_2("camerax.core.target.class", Class.class);
}
