// Stand-in for CameraX's StreamSharing use case (CameraX is not served).
package streamsharing;

public class StreamSharing {
}
