// Stand-in for CameraX's AsyncFunction as its capture pipeline uses it (CameraX is not served).
package app.components;

public interface ResultCallback {
    app.result.TaskResult<?> apply(Object input);
}
