// Stand-in for library-internal hooks that the merged classes implement under one name (not
// served): CameraX's AsyncFunction as its capture pipeline uses it (apply), and a result hook
// (handleResult). Each implementer overrides the role it has.
package app.components;

public interface ResultCallback {
    default app.result.TaskResult<?> apply(Object input) {
        throw new UnsupportedOperationException();
    }

    default void handleResult(Object state) {
    }
}
