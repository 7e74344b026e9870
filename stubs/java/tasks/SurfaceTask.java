// Stand-in for CameraX's DefaultSurfaceProcessor cancel lambda (CameraX is not served): a
// cancelled input request no longer counts as an input.
package tasks;

import effects.FrameProcessor;

public class SurfaceTask implements Runnable {
    private final int kind;
    private final FrameProcessor processor;
    private final Object request;

    public SurfaceTask(int kind, FrameProcessor processor, Object request) {
        this.kind = kind;
        this.processor = processor;
        this.request = request;
    }

    @Override
    public void run() {
        processor.inputCount--;
    }
}
