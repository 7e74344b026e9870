// Stand-in for a CameraX config interface (CameraX is not served): Q = findOptions, passing each option to the builder.
package androidx.camera.core.impl;

public interface j0_2 {
    void Q(app.options.OptionsBuilder builder);
}
