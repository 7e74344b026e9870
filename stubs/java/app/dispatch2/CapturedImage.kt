// Stand-in for CameraX's ImageProxy (camera-core internal, not served).
package app.dispatch2

interface CapturedImage
