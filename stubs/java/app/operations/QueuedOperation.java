// Stand-in for an ad SDK's queued operation (ad SDKs are not rebuilt): the queue it belongs to.
package app.operations;

public class QueuedOperation {
    public Object queue;
}
