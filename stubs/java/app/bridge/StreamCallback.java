// Stand-in for Firebase in-app messaging's stream manager lambda (library internal).
package app.bridge;

public class StreamCallback {
    public StreamCallback(Object stream) {}
}
