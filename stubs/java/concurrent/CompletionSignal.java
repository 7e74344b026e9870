// Stand-in for CameraX camera2's screen flash completion listener (CameraX is not served).
package concurrent;

public class CompletionSignal {
}
