// Stand-in for a CameraX observable's state value (CameraX is not served).
package observers;

public class ObserverState {
}
