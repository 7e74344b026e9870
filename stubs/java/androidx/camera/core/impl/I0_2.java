// Stand-in for CameraX's UseCaseConfig.Builder (CameraX is not served): k = getMutableConfig,
// n = getUseCaseConfig.
package androidx.camera.core.impl;

public interface I0_2<T, C, B> {
    f0_2 k();

    C n();
}
