// Stand-in for CameraX view's TextureViewImplementation (CameraX is not served): its surface request.
package app.callbacks;

public class TextureViewSurface {
    public camera.SurfaceProviderRequest surfaceRequest;
}
