// Stand-in for CameraX's UseCaseConfig (CameraX is not served): its option keys.
package androidx.camera.core.impl;

/**
 * Declares only six of CameraX UseCaseConfig's option keys, unlike the library, which declares
 * more.
 */
public interface J0_2<T> extends r0_2 {
    c_2 B0 = new c_2("camerax.core.useCase.surfaceOccupancyPriority", Integer.class);
    c_2 D0 = new c_2("camerax.core.useCase.zslDisabled", Boolean.class);
    c_2 E0 = new c_2("camerax.core.useCase.highResolutionDisabled", Boolean.class);
    c_2 F0 = new c_2("camerax.core.useCase.captureType", L0_2.class);
    c_2 G0 = new c_2("camerax.core.useCase.videoStabilizationMode", Integer.class);
    c_2 H0 = new c_2("camerax.core.useCase.previewStabilizationMode", Integer.class);
}
