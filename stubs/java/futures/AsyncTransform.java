// Stand-in for CameraX's AsyncFunction as the merged callbacks implement it (CameraX is not served).
package futures;

import listenable.TaskResult;

public interface AsyncTransform {
    TaskResult apply(Object input);
}
