// Stand-in for an SDK's looping worker thread body (not rebuilt).
package app.loop;

public interface LoopWorker {
    void runLoop();
}
