// Stand-in for CameraX's UseCaseConfig option holder (camera-core internal, not served):
// m0 = the default session option.
package androidx.camera.core.impl;

public interface X_2 {
    c_2 m0 = new c_2("camerax.core.useCase.defaultSessionConfig", Object.class);
}
